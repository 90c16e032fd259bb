/*
 * Adapts GSY video player callbacks to the owning player. Snapshot bitmaps go to the player's shot
 * image view and to its state listener. UI state codes are mapped to PlayerState and reported
 * through the same listener, with NORMAL debounced through player.stateRunnable on the player's
 * handler.
 */
package com.evrevan.evrevan_player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;

public final class PlayerStateListener implements GSYVideoShotListener, GSYStateUiListener {

    public final EvreVanBaseLivePlayer player;

    public PlayerStateListener(EvreVanBaseLivePlayer player) {
        this.player = player;
    }

    @Override // com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener
    public void getBitmap(Bitmap bitmap) {
        ImageView imageView = player.shotImageView;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        // One bitmap feeds both onLiveFrame and onSnapshot, in that order; a null listener skips
        // only these calls, not the image view update.
        EvreVanBaseLivePlayer.StateListener stateListener = player.stateListener;
        if (stateListener != null) {
            stateListener.onLiveFrame(bitmap);
            stateListener.onSnapshot(bitmap);
        }
    }

    @Override // com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
    public void onStateChanged(int state) {
        EvreVanBaseLivePlayer.PlayerState playerState = EvreVanBaseLivePlayer.PlayerState.Companion.fromValue(state);
        Handler handler = player.handler;
        // NORMAL is reported after a short delay; any other state cancels it and is reported at once
        if (playerState == EvreVanBaseLivePlayer.PlayerState.NORMAL) {
            // Any earlier pending report is removed before the new one is stored, so repeated
            // NORMAL states within 300 ms produce one report, 300 ms after the last of them.
            Runnable pending = player.stateRunnable;
            if (pending != null) {
                handler.removeCallbacks(pending);
            }
            Runnable runnable = new StateReportRunnable(player, playerState);
            player.stateRunnable = runnable;
            handler.postDelayed(runnable, 300L);
        } else {
            // Example: NORMAL at 0 ms then PLAYING at 100 ms cancels the delayed NORMAL report
            // here, so only PLAYING reaches the listener.
            Runnable pending = player.stateRunnable;
            if (pending != null) {
                handler.removeCallbacks(pending);
                player.stateRunnable = null;
            }
            EvreVanBaseLivePlayer.StateListener stateListener = player.stateListener;
            if (stateListener != null) {
                stateListener.onPlayerState(playerState);
            }
        }
    }
}
