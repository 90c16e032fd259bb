// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** Hears a player's playback events; the app only hands it from one player to another. */
public interface VideoAllCallBack {
}
