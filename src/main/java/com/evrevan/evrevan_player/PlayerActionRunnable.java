/*
 * Runnable posted for the player that dispatches on kind: kind 0 marks muting as ready and
 * reapplies the stored muted state, and any other kind clears the retry flag and restarts playback
 * with stop then start.
 */
package com.evrevan.evrevan_player;

public final class PlayerActionRunnable implements Runnable {
    public final int kind;

    public final EvreVanBaseLivePlayer player;

    public PlayerActionRunnable(EvreVanBaseLivePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                player.muteReady = true;
                player.setMuted(player.mutedState);
                return;
            default:
                player.retryScheduled = false;
                player.stopPlay();
                player.startPlay();
                return;
        }
    }
}
