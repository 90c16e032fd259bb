// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** The ijkplayer decoder. */
public class IjkPlayerManager implements IPlayerManager {

    private IjkMediaPlayer mediaPlayer;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> header, boolean looping) {
        mediaPlayer = new IjkMediaPlayer();
        // This stub sets only url; the library's decoder also passes header with it and applies
        // looping.
        mediaPlayer.setDataSource(url);
    }

    @Override
    public void setNeedMute(boolean needMute) {
        if (mediaPlayer == null) return;
        if (needMute) {
            mediaPlayer.setVolume(0, 0);
        } else {
            mediaPlayer.setVolume(1, 1);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }
}
