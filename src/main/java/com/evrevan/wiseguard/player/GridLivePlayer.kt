package com.evrevan.wiseguard.player

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.evrevan.common.ext.view.setVisible
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import java.io.File
import com.evrevan.wiseguard.R

/** 预览播放器 */
class GridLivePlayer : KDBLivePlayer {
    /**
     * One layout for every instance; unlike the base class, fullscreen does not pick a different
     * layout.
     */
    override fun getLayoutId(): Int = R.layout.player_layout_grid_standard

    override fun onPlayerReset() {
        super.onPlayerReset()
        // Runs after the base reset so the control views end up in their reset state.
        resetControlViews()
    }

    override fun getCurrentPlayer(): GridLivePlayer? {
        // Cast is unchecked beyond nullability; it throws if the current player is not a
        // GridLivePlayer.
        return super.getCurrentPlayer() as GridLivePlayer?
    }

    /**
     * What a grid slot tells its screen, on top of the player callbacks. A saved recording is
     * reported as its file pair (onFilesReady) and its video file (onFileRecorded); a tap on the
     * error view's retry button as onRetry.
     */
    interface StateListener : KDBLivePlayer.StateListener {
        /** The spinner shows (preparing or buffering) or goes. */
        fun onLoadingChanged(isLoading: Boolean) {}
        /** The stream is prepared and its pictures reach the video area. */
        fun onSurfaceReady() {}
        fun onRetry() {}
        /** The stream failed and will be tried again after a pause. */
        fun onErrorRetry() {}
        /** releasePlayer stopped the slot and gave up its media player. */
        fun onReleased() {}
        /** An RTSP stream failed; the screen should ask for the stream again without RTSP. */
        fun onRtspFallback() {}
        fun onFilesReady(files: Pair<File, File>?) {}
        fun onFileRecorded(file: File?) {}
        /** The error code of a failed stream and how many times in a row it failed. */
        fun onCodeReported(code: String?, retryCount: Int?) {}

        override fun onRetryClicked() = onRetry()

        override fun onVideoRecordSaved(resultFiles: Pair<File, File>?) {
            onFilesReady(resultFiles)
            onFileRecorded(resultFiles?.first)
        }
    }

    override fun getStateListener(): StateListener? =
        super.getStateListener() as? StateListener

    /** Shows whether the slot plays its RTSP stream (the mark in the corner). */
    var respEnabled: Boolean = false
        @JvmName("updateRespEnabled") set(value) {
            field = value
            setRespEnabled(value)
        }

    /** The camera name over the video. */
    val titleTextView: TextView?
        get() = findViewById(R.id.player_title)

    @JvmName("setPlayerAreaClickAction")
    fun setOnPlayerAreaClick(click: () -> Unit) {
        onPlayerAreaClick = click
    }

    /** Plays url as a source of type; start and end bound a recording, seek is where it begins. */
    fun setDataSource(
        type: EvreVanBaseLivePlayer.SourceType, url: String, key: String?, iv: String?,
        start: Long?, end: Long?, seek: Long?
    ) {
        startPlay(type, url, key, iv, start, end, seek)
    }

    /** Shows message in the error view, with the retry button when retry is true. */
    fun showErrorState(message: String?, retry: Boolean) {
        showError(message, retry)
    }

    /** Stops the stream, forgets it and gives up the media player of this slot. */
    fun releasePlayer() {
        reset()
        getStateListener()?.onReleased()
    }

    private var loadingShown = false
    private var failuresInRow = 0

    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        val loading = state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START
        if (loading != loadingShown) {
            loadingShown = loading
            getStateListener()?.onLoadingChanged(loading)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        if (currentState == CURRENT_STATE_PLAYING) {
            failuresInRow = 0
            getStateListener()?.onSurfaceReady()
        }
    }

    override fun onError(what: Int, extra: Int) {
        val rtsp = currentUrl?.startsWith("rtsp", ignoreCase = true) == true
        super.onError(what, extra)
        failuresInRow++
        val listener = getStateListener() ?: return
        listener.onCodeReported(what.toString(), failuresInRow)
        if (rtsp) listener.onRtspFallback() else listener.onErrorRetry()
    }

    var onPlayerAreaClick: (() -> Unit)? = null
    /**
     * The callback fires before the base toggle and on every tap, whether or not controls change.
     */
    override fun onClickUiToggle(event: MotionEvent?) {
        onPlayerAreaClick?.invoke()
        super.onClickUiToggle(event)
    }

    fun setRespEnabled(enabled :Boolean) {
        // A layout without this view makes the call a no-op.
        findViewById<View>(R.id.player_resp_layer)?.setVisible(enabled)
    }

    /**
     * Does not call super, so only the root foreground shows selection; the view's own selected
     * state is left unchanged.
     */
    override fun setSelected(selected: Boolean) {
        // Assumes the layout has this root; a missing view throws on the foreground assignment.
        val layout = findViewById<View>(R.id.player_layout_root)
        if (selected) {
            layout.foreground = AppCompatResources.getDrawable(context, R.drawable.player_selected_stroke)
        } else {
            layout.foreground = null
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, isFullScreen: Boolean?) : super(context, isFullScreen)
}
