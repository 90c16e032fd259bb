package com.evrevan.evrevan_player;

import android.view.View;

/**
 * Click handler that applies a fixed speed to the player; both kind values do the same thing.
 */
public final class SpeedClickListener implements View.OnClickListener {
    public final int kind;

    public final EvreVanBaseLivePlayer player;

    public final EvreVanBaseLivePlayer.Speed speed;

    public SpeedClickListener(EvreVanBaseLivePlayer evreVanBaseLivePlayer, EvreVanBaseLivePlayer.Speed speed, int i) {
        this.kind = i;
        this.player = evreVanBaseLivePlayer;
        this.speed = speed;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EvreVanBaseLivePlayer evreVanBaseLivePlayer = this.player;
        EvreVanBaseLivePlayer.Speed speed = this.speed;
        switch (this.kind) {
            case 0:
                int i = EvreVanBaseLivePlayer.defaultCode;
                // The second argument is passed as true for every click source.
                evreVanBaseLivePlayer.setSpeed(speed, true);
                return;
            default:
                int i2 = EvreVanBaseLivePlayer.defaultCode;
                evreVanBaseLivePlayer.setSpeed(speed, true);
                return;
        }
    }
}
