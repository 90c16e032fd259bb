/*
 * Ends a live cam player's alarm when its countdown chronometer runs out. On each tick, kind 1
 * compares the chronometer's base with elapsed realtime. Once the base is no longer in the future,
 * it clears the player's warning state and tells its state listener, if there is one. Other kinds
 * do nothing.
 */
package com.evrevan.common.player;

import android.os.SystemClock;
import android.widget.Chronometer;

import com.evrevan.evrevan_player.EvreVanLiveCamPlayer;

/**
 * Tick handler of a player's chronometer; kind 1 is the live cam player's alarm countdown, which
 * ends the warning once it reaches zero.
 */
public final class PlayerTickListener implements Chronometer.OnChronometerTickListener {
    public final int kind;

    public final Object target;

    public PlayerTickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.Chronometer.OnChronometerTickListener
    public final void onChronometerTick(Chronometer chronometer) {
        switch (this.kind) {
            case 1:
                // For a countdown the base is the end time, so a positive difference means time is
                // still left.
                if (chronometer.getBase() - SystemClock.elapsedRealtime() > 0) {
                    return;
                }
                EvreVanLiveCamPlayer player = (EvreVanLiveCamPlayer) this.target;
                player.setWarningState(false);
                EvreVanLiveCamPlayer.StateListener stateListener = player.getStateListener();
                if (stateListener != null) {
                    stateListener.onAlarmStopped();
                }
                return;
            default:
                return;
        }
    }
}
