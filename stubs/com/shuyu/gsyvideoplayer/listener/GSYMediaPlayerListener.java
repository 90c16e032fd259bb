// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** What the manager tells the player view that owns the media player. */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    /** Camera fork: a message from the camera's control channel. */
    void onControlMessage(String message);
}
