// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The player view (GSYVideoView, GSYVideoControlView and GSYBaseVideoPlayer in one): inflates
 * getLayoutId(), keeps the play state machine and drives its manager's media player.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;

    protected int mBackUpPlayingBufferState = -1;

    protected Context mContext;

    protected String mUrl;

    protected String mOriginUrl;

    protected String mTitle;

    protected Map<String, String> mMapHeadData = new HashMap<>();

    protected float mSpeed = 1;

    protected boolean mLooping = false;

    protected boolean mHadPlay = false;

    protected boolean mIfCurrentIsFullscreen = false;

    /** The layout's surface_container, the view the video shows in. */
    protected ViewGroup mTextureViewContainer;

    /** The layout's back button, if it has one. */
    protected ImageView mBackButton;

    protected GSYStateUiListener mGSYStateUiListener;

    protected GestureDetector gestureDetector;

    /** The id a small-window copy of a player gets. */
    protected static final int SMALL_ID = View.generateViewId();

    protected VideoAllCallBack mVideoAllCallBack;

    /** Whether touches on the video may drive it (false in a small window). */
    protected boolean mIsTouchWiget = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        int containerId = getResources().getIdentifier("surface_container", "id", context.getPackageName());
        if (containerId != 0) mTextureViewContainer = findViewById(containerId);
        int backId = getResources().getIdentifier("back", "id", context.getPackageName());
        if (backId != 0) mBackButton = findViewById(backId);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }
        });
    }

    public abstract int getLayoutId();

    protected abstract GSYVideoBaseManager getGSYVideoManager();

    protected abstract void onClickUiToggle(MotionEvent e);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mOriginUrl = url;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoBaseManager manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) previous.onCompletion();
        manager.setListener(this);
        manager.initContext(getContext());
        manager.prepare(mUrl, mMapHeadData, mLooping, mSpeed, false, null, null);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        if (mGSYStateUiListener != null) mGSYStateUiListener.onStateChanged(state);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        mHadPlay = true;
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            mBackUpPlayingBufferState = mCurrentState;
            if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
            }
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (mBackUpPlayingBufferState != -1) {
                if (mHadPlay && mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState > 0) {
                    setStateAndUi(mBackUpPlayingBufferState);
                }
                mBackUpPlayingBufferState = -1;
            }
        }
    }

    @Override
    public void onControlMessage(String message) {
    }

    public void onVideoPause() {
        // Only a playing or buffering view pauses here; the library also remembers a pause asked
        // for while preparing and applies it once the player is prepared, which this stub does
        // not.
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Releases the media player when this view owns it; the state returns to normal. */
    public void release() {
        if (isCurrentMediaListener()) {
            onCompletion();
            getGSYVideoManager().releaseMediaPlayer();
            getGSYVideoManager().setListener(null);
        }
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mHadPlay = from.mHadPlay;
        to.mSpeed = from.mSpeed;
        to.mLooping = from.mLooping;
        to.mMapHeadData = from.mMapHeadData;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.setUp(from.mOriginUrl, false, from.mTitle);
        to.setStateAndUi(from.mCurrentState);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Hands the listener a picture of the video area as it is drawn now (null before layout). */
    public void taskShotPic(GSYVideoShotListener listener) {
        View view = mTextureViewContainer != null ? mTextureViewContainer : this;
        Bitmap bitmap = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // The library takes the frame from its render view; here the container is drawn onto a
            // software canvas, where a TextureView's video frame does not appear, so the bitmap
            // holds at most the views around it.
            view.draw(new Canvas(bitmap));
        }
        listener.getBitmap(bitmap);
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setSpeed(float speed) {
        // The speed is only stored: the stub manager's prepare ignores it, whereas the library's
        // setSpeed also passes it to the media player.
        mSpeed = speed;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public int getSmallId() {
        return SMALL_ID;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Puts a new render view into the surface container, in place of whatever it held. */
    protected void addTextureView() {
        if (mTextureViewContainer == null) return;
        if (mTextureViewContainer.getChildCount() > 0) mTextureViewContainer.removeAllViews();
        // The TextureView gets no surface listener and its surface never reaches the media player,
        // so no video shows in it; the library's render view connects its surface to the player.
        mTextureViewContainer.addView(new TextureView(getContext()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The small window's video takes no clicks of its own. */
    protected void setSmallVideoTextureView() {
        if (mTextureViewContainer != null) mTextureViewContainer.setOnClickListener(null);
    }
}
