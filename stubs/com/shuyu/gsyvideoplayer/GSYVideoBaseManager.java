// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Owns one media player at a time and passes its events, on the main thread, to the player view
 * set as listener.
 */
public abstract class GSYVideoBaseManager implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    protected Context context;

    protected Handler mainThreadHandler;

    protected WeakReference<GSYMediaPlayerListener> listener;

    protected WeakReference<GSYMediaPlayerListener> lastListener;

    protected IPlayerManager playerManager;

    protected boolean needMute = false;

    protected void init() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    /** The decoder; ijkplayer unless a subclass picks another. */
    protected IPlayerManager getPlayManager() {
        return new IjkPlayerManager();
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void prepare(final String url, final Map<String, String> mapHeadData, boolean loop, float speed,
                        boolean cache, File cachePath, String overrideExtension) {
        releaseMediaPlayer();
        playerManager = getPlayManager();
        // This stub drops speed, cache, cachePath and overrideExtension, whereas the library's
        // manager hands them with the url to the player it sets up.
        playerManager.initVideoPlayer(context, url, mapHeadData, loop);
        IMediaPlayer mediaPlayer = playerManager.getMediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        playerManager.setNeedMute(needMute);
        mediaPlayer.prepareAsync();
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mainThreadHandler.post(() -> {
            if (listener() != null) listener().onPrepared();
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mainThreadHandler.post(() -> {
            if (listener() != null) listener().onAutoCompletion();
        });
    }

    @Override
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        mainThreadHandler.post(() -> {
            if (listener() != null) listener().onError(what, extra);
        });
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, final int what, final int extra) {
        mainThreadHandler.post(() -> {
            if (listener() != null) listener().onInfo(what, extra);
        });
        return false;
    }

    @Override
    public void onControlMessage(IMediaPlayer mp, final String message) {
        mainThreadHandler.post(() -> {
            if (listener() != null) listener().onControlMessage(message);
        });
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public void start() {
        if (playerManager != null) playerManager.start();
    }

    public void pause() {
        if (playerManager != null) playerManager.pause();
    }

    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) playerManager.setNeedMute(needMute);
    }
}
