package com.evrevan.evrevan_player;

/**
 * Runnable posted for a player; kind picks the action, 0 re-applies mute state and any other value
 * restarts playback.
 */
public final class PlayerActionRunnable implements Runnable {
    public final int kind;

    public final EvreVanBaseLivePlayer player;

    public PlayerActionRunnable(EvreVanBaseLivePlayer evreVanBaseLivePlayer, int i) {
        this.kind = i;
        this.player = evreVanBaseLivePlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EvreVanBaseLivePlayer evreVanBaseLivePlayer = this.player;
                // Mark mute as ready before applying it, so setMuted acts on the stored
                // mutedState.
                evreVanBaseLivePlayer.muteReady = true;
                evreVanBaseLivePlayer.setMuted(evreVanBaseLivePlayer.mutedState);
                return;
            default:
                EvreVanBaseLivePlayer evreVanBaseLivePlayer2 = this.player;
                // Clear the flag first so a new retry can be scheduled while this restart runs.
                evreVanBaseLivePlayer2.retryScheduled = false;
                evreVanBaseLivePlayer2.stopPlay();
                evreVanBaseLivePlayer2.startPlay();
                return;
        }
    }
}
