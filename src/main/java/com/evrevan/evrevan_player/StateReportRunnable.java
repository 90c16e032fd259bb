package com.evrevan.evrevan_player;

/**
 * Runnable posted by PlayerStateListener to report a state to the player's StateListener later; it
 * clears the player's pending report before reporting.
 */
public final class StateReportRunnable implements Runnable {
    public final EvreVanBaseLivePlayer player;

    public final EvreVanBaseLivePlayer.PlayerState state;

    public StateReportRunnable(EvreVanBaseLivePlayer player, EvreVanBaseLivePlayer.PlayerState state) {
        this.player = player;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The pending report is cleared only if it is still this runnable, so a newer one posted
        // meanwhile stays registered. This state is reported either way.
        if (player.stateRunnable == this) {
            player.stateRunnable = null;
        }
        EvreVanBaseLivePlayer.StateListener stateListener = player.stateListener;
        if (stateListener != null) {
            stateListener.onPlayerState(this.state);
        }
    }
}
