/*
 * Click handler that applies the speed captured at construction by calling setSpeed(speed, true)
 * on the player; both branches of the kind switch make the same call, so kind does not change the
 * outcome.
 */
package com.evrevan.evrevan_player;

import android.view.View;

public final class SpeedClickListener implements View.OnClickListener {
    public final int kind;

    public final EvreVanBaseLivePlayer player;

    public final EvreVanBaseLivePlayer.Speed speed;

    public SpeedClickListener(EvreVanBaseLivePlayer player, EvreVanBaseLivePlayer.Speed speed, int kind) {
        this.kind = kind;
        this.player = player;
        this.speed = speed;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                player.setSpeed(speed, true);
                return;
            default:
                player.setSpeed(speed, true);
                return;
        }
    }
}
