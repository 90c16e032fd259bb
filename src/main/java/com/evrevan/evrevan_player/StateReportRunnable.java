package com.evrevan.evrevan_player;

/**
 * Runnable posted by PlayerStateListener to report a state to the player's StateListener later; it
 * clears the player's pending report before reporting.
 */
public final class StateReportRunnable implements Runnable {
    public final EvreVanBaseLivePlayer player;

    public final EvreVanBaseLivePlayer.PlayerState state;

    public StateReportRunnable(EvreVanBaseLivePlayer evreVanBaseLivePlayer, EvreVanBaseLivePlayer.PlayerState playerState) {
        this.player = evreVanBaseLivePlayer;
        this.state = playerState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EvreVanBaseLivePlayer evreVanBaseLivePlayer = this.player;
        if (evreVanBaseLivePlayer.stateRunnable == this) {
            evreVanBaseLivePlayer.stateRunnable = null;
        }
        EvreVanBaseLivePlayer.StateListener stateListener = evreVanBaseLivePlayer.stateListener;
        if (stateListener != null) {
            stateListener.onPlayerState(this.state);
        }
    }
}
