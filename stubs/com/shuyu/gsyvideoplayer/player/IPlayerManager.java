// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** Wraps one decoder's media player for the manager. */
public interface IPlayerManager {
    IMediaPlayer getMediaPlayer();

    /** Creates the media player for url and hands it the source (not yet prepared). */
    void initVideoPlayer(Context context, String url, Map<String, String> header, boolean looping);

    void setNeedMute(boolean needMute);

    void start();

    void pause();

    void release();

    long getCurrentPosition();
}
