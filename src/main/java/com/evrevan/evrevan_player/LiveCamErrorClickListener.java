package com.evrevan.evrevan_player;

import android.view.View;

/**
 * Click handler of the cam player's error button; kind 0 retries an offline camera, kind 1 one
 * that was being accessed or upgraded. Both start over through the player's retry.
 */
public final class LiveCamErrorClickListener implements View.OnClickListener {
    public final int kind;

    public final EvreVanLiveCamPlayer player;

    public LiveCamErrorClickListener(EvreVanLiveCamPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only kind 0 skips the state change; every other value, not just 1, takes the default
        // branch and sets PREPARING first.
        switch (this.kind) {
            case 0:
                player.onActionButtonClick();
                return;
            default:
                // The accessing view is left for the loading state while the retry runs.
                player.setStateAndUi(EvreVanBaseLivePlayer.PlayerState.PREPARING);
                player.onActionButtonClick();
                return;
        }
    }
}
