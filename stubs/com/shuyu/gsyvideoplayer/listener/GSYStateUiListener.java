// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** Told each state the player's UI enters (GSYBaseVideoPlayer.CURRENT_STATE_*). */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
