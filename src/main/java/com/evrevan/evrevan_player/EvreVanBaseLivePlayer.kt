package com.evrevan.evrevan_player

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.hjq.window.EasyWindowManager
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import org.json.JSONObject
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.io.File

/**
 * The app's live and playback player: a GSY player view whose media player comes from the
 * [CustomVideoPlayerManager] of its [key]. It plays a camera's live stream or a cloud or SD-card
 * recording, reports its state, frames, recordings and the camera's control messages to its
 * [StateListener], and carries the speed menu, the resolution choice and the error view.
 */
open class EvreVanBaseLivePlayer : GSYBaseVideoPlayer {

    /**
     * LIVE is the camera's stream. The playback types are recordings: they have a time range,
     * speeds and seeking. Only LIVE is retried on error and leaves its last frame as the cover on
     * stop.
     */
    enum class SourceType {
        LIVE,
        LIVE_PLAYBACK_CLOUD,
        LIVE_PLAYBACK_LOCAL
    }

    /**
     * The player states; value is GSY's CURRENT_STATE_* number.
     */
    enum class PlayerState(val value: Int) {
        NORMAL(CURRENT_STATE_NORMAL),
        PREPARING(CURRENT_STATE_PREPAREING),
        BUFFERING(CURRENT_STATE_PLAYING_BUFFERING_START),
        PLAYING(CURRENT_STATE_PLAYING),
        PAUSED(CURRENT_STATE_PAUSE),
        AUTO_COMPLETED(CURRENT_STATE_AUTO_COMPLETE),
        ERROR(CURRENT_STATE_ERROR);

        companion object {
            /** GSY's state before the first setUp (-1) counts as NORMAL. */
            fun fromValue(value: Int): PlayerState = entries.firstOrNull { it.value == value } ?: NORMAL
        }
    }

    /**
     * Playback speeds of recordings, listed top to bottom as the speed menu shows them; operate is
     * the speed as the SD-card playback command names it.
     */
    enum class Speed(val value: Float, val operate: Int) {
        X4(4f, 4),
        X2(2f, 2),
        X1(1f, 1);

        fun viewId(): Int = when (this) {
            X4 -> R.id.player_speed_4x
            X2 -> R.id.player_speed_2x
            X1 -> R.id.player_speed_1x
        }

        companion object {
            /**
             * entries keeps declaration order, so the menu lists 4x, 2x, 1x.
             */
            fun speedList(): List<Speed> = entries
        }
    }

    /**
     * Stream resolutions; value is the camera's "Resolution" property.
     */
    enum class Resolution(val value: Int) {
        SD(0),
        HD(1),
        QHD(2);

        companion object {
            /**
             * An unknown value gives null, which switchResolution ignores.
             */
            fun fromValue(value: Int): Resolution? = entries.firstOrNull { it.value == value }

            fun from(value: Int): Resolution? = fromValue(value)
        }
    }

    /**
     * What the player tells its owner. Every callback has an empty default.
     */
    interface StateListener {
        fun onPlayerState(playerState: PlayerState) {}
        fun onLiveFrame(bitmap: Bitmap?) {}
        fun onPlayStateChanged(playing: Boolean) {}
        fun onMuteChanged(mute: Boolean) {}
        fun onSpeedChanged(speed: Speed, fromUser: Boolean) {}
        fun onResolutionChanged(resolution: Resolution?) {}
        fun onSeek(nt: Long) {}
        fun onProgressTime(time: Long) {}
        fun onPlaybackCompleted() {}
        fun onPlaybackRestart() {}
        fun onBackToLive() {}
        /** The error view's retry button; by default it is [onRetry]. */
        fun onRetryClicked() = onRetry()
        fun onRecordStateChanged(recording: Boolean) {}
        fun onFrameCaptured(success: Boolean) {}
        fun onFrameSaved(file: File?) {}
        fun onVideoRecordSaved(resultFiles: Pair<File, File>?) {}
        fun onSwitchClick(next: Boolean) {}
        fun onClickAction() {}
        fun onPlayerChanged() {}
        fun onFloatingWindowClicked() {}
        fun onFloatingPlayerClosed(returnToApp: Boolean) {}
        fun onSmallWindowShown() {}
        fun onTagClicked() {}
        fun onVideoRecordClicked() {}
        fun onCaptureFrameClicked() {}
        fun onAlarmStopped() {}
        fun onPlayStart() {}
        fun onPrepared() {}
        fun onProgressChanged(position: Long) {}
        fun onPlayPause() {}
        fun onPlayResume() {}
        fun onBufferingStart() {}
        fun onBufferingEnd() {}
        fun onPlayComplete() {}
        fun onPlayError() {}
        fun onStopRequest() {}
        fun onRetry() {}
        fun onSnapshot(resource: Bitmap?) {}
        fun onRecordFinished(recordPath: File) {}
        fun onRecordSaved(recordPath: Pair<File, File>) {}
        fun onLockChanged(flag: Boolean) {}
        fun onChannelSelected(name: String, num: Int?) {}
        /**
         * Besides the Speed overload, this one gets the speed as its operate number (4, 2 or 1).
         */
        fun onSpeedChanged(speed: Long) {}
        fun onFullScreenChanged(flag: Boolean) {}
    }

    /**
     * Live or replay mode of the player's mode buttons.
     */
    class EvreVanProxy {
        enum class PlayMode {
            Live,
            Replay
        }

        var playerMode = PlayMode.Live
    }

    companion object {
        /**
         * Delays in milliseconds. A failed live stream is retried after 3 s, a tip hides after 3
         * s, and a recording's progress is reported every second.
         */
        private const val RETRY_DELAY_MS = 3000L
        private const val TIP_DURATION_MS = 3000L
        private const val PROGRESS_INTERVAL_MS = 1000L

        /**
         * Plays an event's recording from [start] to [end] in [player]; key and iv decrypt the
         * stream. The review stream comes from the device's recording (the SD-card replay).
         */
        @JvmStatic
        fun startPlayback(
            player: EvreVanBaseLivePlayer, url: String?, key: String?, iv: String?, start: Long, end: Long
        ) {
            // No seek is passed, so onPrepared seeks nowhere.
            player.startPlay(SourceType.LIVE_PLAYBACK_LOCAL, url, key, iv, start, end, null)
        }

        /** The same as [startPlayback]. */
        @JvmStatic
        fun setPlayVideo(
            player: EvreVanBaseLivePlayer, url: String?, key: String?, iv: String?, start: Long, end: Long
        ) {
            startPlayback(player, url, key, iv, start, end)
        }
    }

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var stateListener: StateListener? = null

    /** The pending delayed NORMAL report of [PlayerStateListener]. */
    @JvmField
    var stateRunnable: Runnable? = null

    /** Shows the last frame taken from the stream. */
    @JvmField
    var shotImageView: ImageView? = null

    @JvmField
    var muteReady = false

    @JvmField
    var mutedState = false

    @JvmField
    var retryScheduled = false

    val controller = EvreVanProxy()

    val isFullScreen: Boolean
        get() = isIfCurrentIsFullscreen

    /** Tag and position name the media manager: players with the same key share one. */
    var playTag: String = ""
    var playPosition: Int = 0

    /**
     * Tag "live" and position 2 give "live2".
     */
    val key: String
        get() = "$playTag$playPosition"

    /** [playTag] set by a call, as callers written against a Java player name it. */
    @JvmName("assignPlayTag")
    fun setPlayTag(tag: String) {
        playTag = tag
    }

    /** [playPosition] set by a call, as callers written against a Java player name it. */
    @JvmName("assignPlayPosition")
    fun setPlayPosition(position: Int) {
        playPosition = position
    }

    var currentType: SourceType = SourceType.LIVE
        private set
    var currentUrl: String? = null
        private set
    var currentKey: String? = null
        private set
    var currentIv: String? = null
        private set
    var currentSpeed: Speed = Speed.X1
        private set
    var currentResolution: Resolution? = null
        private set
    var playbackStartTime: Long? = null
        private set
    var playbackEndTime: Long? = null
        private set
    /**
     * This seek waits for the stream. It is set by startPlay, or by seekToTime before playing, and
     * onPrepared applies and clears it.
     */
    private var pendingSeekTime: Long? = null

    val currentPlayState: PlayerState
        get() = PlayerState.fromValue(currentState)

    /** Whether a new stream may start in this player. */
    var isPlayEnabled = true

    /** Muted state; setting it is [setMuted]. */
    var isMuted: Boolean
        get() = mutedState
        /**
         * The JVM setter is renamed because setMuted(Boolean) already has that signature.
         */
        @JvmName("assignMuted") set(value) = setMuted(value)

    /** Whether a stream is playing now. */
    val isPlaying: Boolean
        get() = currentPlayState == PlayerState.PLAYING

    var isSmallWindow = false
    var isFloatingMode = false
        private set

    /**
     * This class only ever sets 0. Any other value keeps scheduleRetry from retrying.
     */
    var currentErrorType = 0
    var currentErrorMessage: String? = null
    private var errorRetryEnabled = true

    /** Whether the error view draws its message in the accent colour. */
    private var errorHighlight = false

    /** Whether the listener was asked to stop since the playback passed the end of its range. */
    private var stopRequested = false

    var coverImageView: ImageView? = null
    var errorActionButton: TextView? = null
    private var loadingView: View? = null
    private var errorLayout: View? = null
    private var errorMessageView: TextView? = null
    private var messageView: TextView? = null
    private var recordIndicator: View? = null
    var resolutionLayout: View? = null
    private var resolutionButton: TextView? = null
    private var controlViews: List<View>? = null

    var speedButton: View? = null
    var speedPopupWindow: PopupWindow? = null
    var speedMenuContent: ViewGroup? = null
    val speedViews = mutableMapOf<Speed, ImageView>()
    var settingDialog: Dialog? = null
    var resolutionDialog: Dialog? = null
    private var resolutionTimer: ResolutionCountdownTimer? = null
    private var stutterPromptShown = false

    var leftPanelSelection = false
    var rightPanelSelection = false
    var modeSelection = false

    private var flingDetector: GestureDetector? = null

    /**
     * Kept as one instance, so removeCallbacks can cancel a pending hide.
     */
    private val hideMessageTask = Runnable { setViewShowState(messageView, View.GONE) }

    private val progressTask: Runnable = object : Runnable {
        override fun run() {
            // Returning here ends the loop; setStateAndUi starts it again on the next PLAYING.
            if (currentPlayState != PlayerState.PLAYING || currentType == SourceType.LIVE) return
            val position = getGSYVideoManager().currentPosition
            // Position counts from the stream's start, so the absolute time is range start plus
            // position. Start 1000000 and position 5000 report 1005000.
            stateListener?.onProgressTime((playbackStartTime ?: 0L) + position)
            stateListener?.onProgressChanged(position)
            val end = playbackEndTime
            // Only one stop request is made per start: stopRequested stays true until startPlay
            // clears it, though the loop keeps ticking.
            if (end != null && !stopRequested && (playbackStartTime ?: 0L) + position >= end) {
                stopRequested = true
                stateListener?.onStopRequest()
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS)
        }
    }

    /** Only the speed menu of recordings has speeds; live streams get the settings dialog. */
    val speedMenuEnabled: Boolean
        get() = currentType != SourceType.LIVE

    override fun getLayoutId(): Int = R.layout.layout_evrevan_live_cam_player

    override fun init(context: Context?) {
        super.init(context)
        initViews(context)
    }

    /**
     * Finds the views of the layout; every one of them may be missing from a subclass layout.
     */
    open fun initViews(context: Context?) {
        coverImageView = findViewById(R.id.player_cover)
        shotImageView = coverImageView
        loadingView = findViewById(R.id.player_loading)
        errorLayout = findViewById(R.id.player_error_layout)
        errorMessageView = findViewById(R.id.player_error_message)
        errorActionButton = findViewById(R.id.player_error_action)
        messageView = findViewById(R.id.player_message)
        recordIndicator = findViewById(R.id.player_record_indicator)
        // Each number given to the click listener selects an action. Speed is 0 and resolution is
        // 1.
        speedButton = findViewById<View>(R.id.player_btn_speed)?.apply {
            setOnClickListener(BaseLivePlayerClickListener(this@EvreVanBaseLivePlayer, 0))
        }
        resolutionButton = findViewById<TextView>(R.id.player_btn_resolution)?.apply {
            setOnClickListener(BaseLivePlayerClickListener(this@EvreVanBaseLivePlayer, 1))
        }
        resolutionLayout = findViewById(R.id.player_resolution_layout)
        // The picture-in-picture button asks the screen to float this player in a window.
        findViewById<View>(R.id.pip)?.setOnClickListener { stateListener?.onFloatingWindowClicked() }
        // Cancel, SD, HD and QHD get actions 2, 3, 4 and 5 from their place in this list, so the
        // order must stay.
        listOf(R.id.player_resolution_cancel, R.id.player_resolution_sd, R.id.player_resolution_hd,
            R.id.player_resolution_qhd).forEachIndexed { index, id ->
            findViewById<View>(id)?.setOnClickListener(BaseLivePlayerClickListener(this, 2 + index))
        }
        // Only bars that exist are kept. The first one decides the toggle in onClickUiToggle.
        controlViews = listOfNotNull(
            findViewById(R.id.player_layout_top),
            findViewById(R.id.player_layout_bottom)
        )
        setGSYStateUiListener(PlayerStateListener(this))
        flingDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 may be null when the down event was not seen; such a fling is ignored.
                val start = e1 ?: return false
                onFling(velocityY, e2.x - start.x, e2.y - start.y)
                return true
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector only watches. Its result is ignored, so the base player still handles every
        // touch.
        flingDetector?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /** A fling over the video; velocityY is negative upwards. */
    open fun onFling(velocityY: Float, distanceX: Float, distanceY: Float) {
    }

    /**
     * The manager is looked up by key on every call. Changing playTag or playPosition switches
     * this player to another manager.
     */
    public override fun getGSYVideoManager(): GSYVideoBaseManager = CustomVideoPlayerManager.getOrCreate(key)

    override fun getCurrentPlayer(): EvreVanBaseLivePlayer? = super.getCurrentPlayer() as EvreVanBaseLivePlayer?

    open fun getStateListener(): StateListener? = stateListener

    fun setListener(listener: StateListener?) {
        stateListener = listener
    }

    /**
     * Null while the manager has no player.
     */
    fun getMediaPlayer(): IMediaPlayer? = getGSYVideoManager().player?.mediaPlayer

    fun isPlayingLive(): Boolean = currentType == SourceType.LIVE && currentPlayState == PlayerState.PLAYING

    /**
     * Plays url as a source of type; start and end bound a recording, seek is where it should
     * begin. Key and iv decrypt the stream.
     */
    fun startPlay(
        type: SourceType, url: String?, key: String?, iv: String?,
        start: Long?, end: Long?, seek: Long?
    ) {
        currentType = type
        currentUrl = url
        currentKey = key
        currentIv = iv
        playbackStartTime = start
        playbackEndTime = end
        pendingSeekTime = seek
        controller.playerMode =
            if (type == SourceType.LIVE) EvreVanProxy.PlayMode.Live else EvreVanProxy.PlayMode.Replay
        modeSelection = type != SourceType.LIVE
        // Live streams always play at 1x; a recording keeps the last chosen speed.
        if (type == SourceType.LIVE) currentSpeed = Speed.X1
        startPlay()
    }

    /** (Re)starts the last source given to startPlay. */
    fun startPlay() {
        val url = currentUrl
        // A message, a pending tip and any error from the last source are cleared, so the new
        // start shows none of them.
        handler.removeCallbacks(hideMessageTask)
        setViewShowState(messageView, View.GONE)
        currentErrorType = 0
        currentErrorMessage = null
        errorRetryEnabled = true
        errorHighlight = false
        stopRequested = false
        // With no source, the error view shows with retry and nothing is set up.
        if (url.isNullOrEmpty()) {
            showError(context.getString(R.string.evrevan_error_message_no_source), true)
            return
        }
        // Not cached, no title.
        setUp(url, false, "")
        // The speed is set before the start, so the new stream begins at currentSpeed.
        setSpeed(currentSpeed.value)
        startPlayLogic()
        // The views follow the new source type; the speed button shows only for recordings.
        resetPlayback()
    }

    fun playReplay(
        type: SourceType, url: String?, key: String?, iv: String?,
        start: Long?, end: Long?, seek: Long?
    ) {
        startPlay(type, url, key, iv, start, end, seek)
    }

    fun setPlaybackRange(start: Long?, end: Long?) {
        playbackStartTime = start
        playbackEndTime = end
    }

    /** The time range the playback shows, [start] to [end]. */
    fun setPlaybackTimeRange(start: Long, end: Long) {
        setPlaybackRange(start, end)
    }

    /**
     * Recordings are moved by the server: the listener is asked to seek the stream to time.
     */
    fun seekToTime(time: Long) {
        if (currentType == SourceType.LIVE) return
        // Before playing, the time is kept for onPrepared. A later call replaces it.
        if (!isInPlayingState) {
            pendingSeekTime = time
            return
        }
        // Progress is reported at once, so the new time shows before the next tick.
        stateListener?.onSeek(time)
        stateListener?.onProgressTime(time)
    }

    fun pausePlay() {
        onVideoPause()
    }

    /** Stops the stream; a playing live stream leaves its last frame as the cover. */
    fun stopPlay() {
        handler.removeCallbacks(progressTask)
        // The frame is taken before release, while the stream still has one.
        if (currentType == SourceType.LIVE && currentPlayState == PlayerState.PLAYING) {
            taskShotPic(PlayerStateListener(this))
        }
        // setMuted stops reaching the manager until muteReady is set again.
        muteReady = false
        release()
        resetPlayback()
    }

    /** Stops the stream (as [stopPlay]); the source is kept, so [startPlay] plays it again. */
    fun stop() {
        stopPlay()
    }

    fun stopPlayback() {
        stopPlay()
    }

    /** Stops and forgets the source. */
    fun reset() {
        stopPlay()
        currentUrl = null
        pendingSeekTime = null
        onPlayerReset()
    }

    open fun onPlayerReset() {
    }

    fun setStateAndUi(state: PlayerState) {
        setStateAndUi(state.value)
    }

    override fun setStateAndUi(state: Int) {
        // The previous state is read before the base class changes it. A change is reported once,
        // and a repeated state not at all.
        val previous = currentState
        super.setStateAndUi(state)
        if (previous != state) reportStateChange(previous, state)
        setViewShowState(loadingView,
            if (state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START) View.VISIBLE else View.GONE)
        setViewShowState(coverImageView,
            if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) View.GONE else View.VISIBLE)
        updateErrorView()
        when (state) {
            CURRENT_STATE_PLAYING -> {
                handler.post(PlayerActionRunnable(this, 0))
                // Removing first keeps a single progress loop; its first tick comes a second
                // later.
                handler.removeCallbacks(progressTask)
                handler.postDelayed(progressTask, PROGRESS_INTERVAL_MS)
            }
        }
    }

    /** Tells the listener what a change of state means: started, paused, resumed, buffering, done or failed. */
    private fun reportStateChange(previous: Int, state: Int) {
        val listener = stateListener ?: return
        // Leaving buffering ends it whatever comes next, so every onBufferingStart is followed by
        // onBufferingEnd.
        if (previous == CURRENT_STATE_PLAYING_BUFFERING_START) listener.onBufferingEnd()
        when (state) {
            CURRENT_STATE_PLAYING -> when (previous) {
                CURRENT_STATE_PAUSE -> listener.onPlayResume()
                // Playing again after buffering continues the stream; it is not a start.
                CURRENT_STATE_PLAYING_BUFFERING_START -> Unit
                else -> listener.onPlayStart()
            }
            CURRENT_STATE_PLAYING_BUFFERING_START -> listener.onBufferingStart()
            CURRENT_STATE_PAUSE -> listener.onPlayPause()
            CURRENT_STATE_AUTO_COMPLETE -> listener.onPlayComplete()
            CURRENT_STATE_ERROR -> listener.onPlayError()
        }
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        scheduleRetry()
    }

    /** A live stream that fails to play is tried again after a pause, one retry pending at a time. */
    private fun scheduleRetry() {
        // Recordings and typed errors are not retried, and a pending retry blocks another.
        if (retryScheduled || currentType != SourceType.LIVE || currentErrorType != 0) return
        if (currentUrl.isNullOrEmpty()) return
        retryScheduled = true
        handler.postDelayed(PlayerActionRunnable(this, 1), RETRY_DELAY_MS)
    }

    override fun onPrepared() {
        // Checked before super.onPrepared, which may change the state, so only a prepare from
        // PREPARING is reported.
        if (currentState == CURRENT_STATE_PREPAREING) stateListener?.onPrepared()
        super.onPrepared()
        // Cleared before the seek, so it runs once. If the player is still not playing, seekToTime
        // stores it again.
        val seek = pendingSeekTime ?: return
        pendingSeekTime = null
        seekToTime(seek)
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // Only recordings tell the listener their playback completed.
        if (currentType != SourceType.LIVE) stateListener?.onPlaybackCompleted()
    }

    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
        if (what == IMediaPlayer.MEDIA_INFO_GET_CURRENT_FRAME) {
            // A negative extra means the frame grab failed.
            stateListener?.onFrameCaptured(extra >= 0)
        }
    }

    override fun onControlMessage(message: String?) {
        val event = try {
            // A null, non-JSON or identifier-less message is dropped silently; the return leaves
            // onControlMessage.
            JSONObject(message ?: return).getString("identifier")
        } catch (e: Exception) {
            return
        }
        handleMessage(event, message)
    }

    /**
     * A message from the camera, by its identifier. A stuttering live stream above SD offers, once,
     * to fall back to SD.
     */
    open fun handleMessage(event: String, data: String) {
        // Only the first stutter prompts, since nothing here clears stutterPromptShown. An unknown
        // resolution gets no prompt.
        if (event == "ptsStutter" && currentType == SourceType.LIVE && !stutterPromptShown &&
            currentResolution != null && currentResolution != Resolution.SD
        ) {
            stutterPromptShown = true
            showResolutionDialog()
        }
    }

    private fun showResolutionDialog() {
        val textView = TextView(context).apply {
            // Padding is in pixels, not dp.
            setPadding(48, 48, 48, 48)
            // Tapping the prompt runs action 2, the same as the menu's cancel.
            setOnClickListener(BaseLivePlayerClickListener(this@EvreVanBaseLivePlayer, 2))
        }
        resolutionDialog = Dialog(context).apply {
            setContentView(textView)
            // Back or an outside tap also cancels, which stops the countdown.
            setOnCancelListener { onResolutionCancel(null) }
            show()
        }
        // The timer is kept so that a cancel or a switch can stop it.
        resolutionTimer = ResolutionCountdownTimer(textView, this).also { it.start() }
    }

    /** Closes the resolution prompt and menu without switching. */
    fun onResolutionCancel(view: View?) {
        // Each part is null-checked, so cancel may be called when nothing is open.
        resolutionTimer?.cancel()
        resolutionTimer = null
        resolutionDialog?.dismiss()
        resolutionDialog = null
        setViewShowState(resolutionLayout, View.GONE)
    }

    /**
     * Applies a resolution; the listener hears of a change only, so a value read back from the
     * camera is not sent again.
     */
    fun switchResolution(resolution: Resolution?) {
        resolutionTimer?.cancel()
        resolutionTimer = null
        // For null or an unchanged value the timer still stops, but nothing else changes.
        if (resolution == null || resolution == currentResolution) return
        currentResolution = resolution
        resolutionButton?.text = context.getString(resolutionName(resolution))
        stateListener?.onResolutionChanged(resolution)
    }

    private fun resolutionName(resolution: Resolution): Int = when (resolution) {
        Resolution.SD -> R.string.evrevan_resolution_sd
        Resolution.HD -> R.string.evrevan_resolution_hd
        Resolution.QHD -> R.string.evrevan_resolution_qhd
    }

    /** Marks the current resolution in the resolution menu. */
    fun prepareResolutionMenu() {
        findViewById<View>(R.id.player_resolution_sd)?.isSelected = currentResolution == Resolution.SD
        findViewById<View>(R.id.player_resolution_hd)?.isSelected = currentResolution == Resolution.HD
        findViewById<View>(R.id.player_resolution_qhd)?.isSelected = currentResolution == Resolution.QHD
    }

    /** The settings of a live stream: its resolutions, one tap each. */
    fun showSettingDialog() {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val dialog = Dialog(context)
        Resolution.entries.forEach { resolution ->
            content.addView(TextView(context).apply {
                text = context.getString(resolutionName(resolution))
                isSelected = resolution == currentResolution
                setPadding(48, 24, 48, 24)
                // Each row switches and closes the dialog. Choosing the current one only closes
                // it.
                setOnClickListener {
                    switchResolution(resolution)
                    dialog.dismiss()
                }
            })
        }
        dialog.setContentView(content)
        settingDialog = dialog
        dialog.show()
    }

    fun setSpeed(speed: Speed, fromUser: Boolean) {
        currentSpeed = speed
        setSpeed(speed.value)
        // The menu closes on a choice. The listener hears both the Speed and its operate number.
        speedPopupWindow?.dismiss()
        refreshSpeedMenu()
        stateListener?.onSpeedChanged(speed, fromUser)
        stateListener?.onSpeedChanged(speed.operate.toLong())
    }

    fun refreshSpeedMenu() {
        speedViews.forEach { (speed, view) -> view.isSelected = speed == currentSpeed }
    }

    fun setMuted(muted: Boolean) {
        mutedState = muted
        // The listener hears of the change even when the manager is not ready.
        if (muteReady) getGSYVideoManager().setNeedMute(muted)
        stateListener?.onMuteChanged(muted)
    }

    fun toggleMute() {
        setMuted(!mutedState)
    }

    fun setRecording(recording: Boolean) {
        setViewShowState(recordIndicator, if (recording) View.VISIBLE else View.GONE)
        stateListener?.onRecordStateChanged(recording)
    }

    /** The error view's button retries by default; subclasses rewire it per error type. */
    fun onActionButtonClick() {
        val listener = stateListener
        // Without a listener, the button restarts the last source itself.
        if (listener != null) listener.onRetryClicked() else startPlay()
    }

    /**
     * Shows message in the error view; retry shows the retry button.
     */
    fun showError(message: String?, retry: Boolean) {
        // Type 0 keeps this a plain error. The change to ERROR draws the error view.
        currentErrorType = 0
        currentErrorMessage = message
        errorRetryEnabled = retry
        setStateAndUi(PlayerState.ERROR)
    }

    /**
     * Sets the message of the error view, in the accent colour when [isHighLight]; the view shows
     * it once the player is in the error state.
     */
    fun setErrorMessage(message: String?, isHighLight: Boolean) {
        currentErrorMessage = message
        errorHighlight = isHighLight
        updateErrorView()
    }

    /** Shows [message] in the error view, with the retry button. */
    fun showErrorMessage(message: String?, isHighLight: Boolean = false) {
        showError(message, true)
        // showError enters the error state; this call then applies the highlight and redraws.
        setErrorMessage(message, isHighLight)
    }

    /** A line of text over the video until the next start; highlight draws it in the accent colour. */
    fun showMessage(message: String?, highlight: Boolean) {
        // A pending hide from an earlier tip is dropped, so a plain message stays until the next
        // start.
        handler.removeCallbacks(hideMessageTask)
        messageView?.text = message
        messageView?.setTextColor(context.getColor(
            if (highlight) R.color.evrevan_player_message_highlight else R.color.evrevan_player_message))
        setViewShowState(messageView, View.VISIBLE)
    }

    /** Like [showMessage], gone after a few seconds. */
    fun showTip(message: String?, highlight: Boolean) {
        showMessage(message, highlight)
        // A later showMessage cancels this hide.
        handler.postDelayed(hideMessageTask, TIP_DURATION_MS)
    }

    fun showUnsupported() {
        showMessage(context.getString(R.string.evrevan_player_message_unsupported), false)
    }

    open fun updateErrorView() {
        val error = currentState == CURRENT_STATE_ERROR
        setViewShowState(errorLayout, if (error) View.VISIBLE else View.GONE)
        // Without a message, the generic play-failed text shows.
        errorMessageView?.text = currentErrorMessage ?: context.getString(R.string.evrevan_error_message_play_failed)
        errorMessageView?.setTextColor(context.getColor(
            if (errorHighlight) R.color.evrevan_player_message_highlight else R.color.evrevan_player_message))
        errorActionButton?.text = context.getString(R.string.evrevan_retry)
        // Rewired on every redraw to action 6.
        errorActionButton?.setOnClickListener(BaseLivePlayerClickListener(this, 6))
        setViewShowState(errorActionButton, if (errorRetryEnabled) View.VISIBLE else View.GONE)
    }

    /** Brings the views back in line with the current source and state. */
    open fun resetPlayback() {
        setViewShowState(speedButton, if (speedMenuEnabled) View.VISIBLE else View.GONE)
        speedPopupWindow?.dismiss()
        refreshSpeedMenu()
        updateErrorView()
    }

    /** Panels back to their defaults, then [resetPlayback]. */
    fun resetAll() {
        leftPanelSelection = false
        rightPanelSelection = false
        // The mode follows the proxy, so it matches the source set by startPlay.
        modeSelection = controller.playerMode == EvreVanProxy.PlayMode.Replay
        resetPlayback()
    }

    public override fun onClickUiToggle(e: MotionEvent?) {
        // Floating mode shows no controls.
        if (isFloatingMode) return
        // The first bar decides: if it is hidden, all bars show; otherwise all hide. With no bars
        // nothing happens.
        val show = controlViews?.firstOrNull()?.visibility != View.VISIBLE
        controlViews?.forEach { setViewShowState(it, if (show) View.VISIBLE else View.GONE) }
    }

    fun hideControlViews() {
        controlViews?.forEach { setViewShowState(it, View.GONE) }
    }

    fun resetControlViews() {
        hideControlViews()
        setViewShowState(resolutionLayout, View.GONE)
        speedPopupWindow?.dismiss()
    }

    fun toggleLeftPanel() {
        leftPanelSelection = !leftPanelSelection
        onLeftPanelToggled(leftPanelSelection)
    }

    open fun onLeftPanelToggled(selected: Boolean) {
    }

    /** 0 closes the right panel, 1 toggles it, any other value opens it. */
    fun switchDrawerState(state: Int) {
        rightPanelSelection = when (state) {
            0 -> false
            1 -> !rightPanelSelection
            else -> true
        }
        onRightPanelToggled(rightPanelSelection)
    }

    open fun onRightPanelToggled(selected: Boolean) {
    }

    /**
     * A null list or null entries count as not selected.
     */
    fun getButtonSelection(buttons: List<View?>?): Boolean = buttons?.any { it?.isSelected == true } == true

    /** Selected is replay mode; going back to live asks the listener for the live stream. */
    fun switchPlayMode(replay: Boolean) {
        modeSelection = replay
        controller.playerMode = if (replay) EvreVanProxy.PlayMode.Replay else EvreVanProxy.PlayMode.Live
        resetPlayback()
        if (!replay) stateListener?.onBackToLive()
    }

    /** Ids of the views that stay visible while the player shows in a floating window. */
    open val floatingViewShowIdSet: Set<Int>
        get() = setOf(R.id.surface_container, R.id.player_cover, R.id.player_loading, R.id.player_error_layout)

    fun setSmallWindowPlaying(playing: Boolean) {
        isFloatingMode = playing
        val keep = floatingViewShowIdSet
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Alpha 0 only hides a child. It stays laid out and still takes touches.
            if (child.id !in keep) child.alpha = if (playing) 0f else 1f
        }
        if (playing) hideControlViews()
    }

    /**
     * Ends floating mode: the floating window of this player goes, and a stream handed to it comes
     * back to this player (its listener, state and render view).
     */
    fun closeFloatingPlayer() {
        setSmallWindowPlaying(false)
        EasyWindowManager.recycleWindowByTag(floatingWindowTag)
        val manager = getGSYVideoManager()
        // The stream is taken back only when this player is the manager's last listener, handed
        // over to the floating player.
        if (manager.lastListener() !== this) return
        val floating = manager.listener() as? GSYBaseVideoPlayer
        manager.setListener(this)
        // The manager reports to this player again, and clearing the last listener marks no
        // handover pending.
        manager.setLastListener(null)
        // This player takes the floating player's state, so PLAYING restarts the progress loop
        // here.
        floating?.let { setStateAndUi(it.currentState) }
        addTextureView()
    }

    /** The tag of this player's floating window (one per [key]). */
    val floatingWindowTag: String
        get() = "EvreVanBaseLivePlayer_FloatingWindowTag$key"

    /** The button that brings a floating player back into the app (set by layouts that have one). */
    var fullButton: View? = null

    /** The floating window's [fullButton]: the stream returns here and the listener brings the app back. */
    fun onFullReloadClicked() {
        // The stream comes back first; then the listener brings the app to the front.
        closeFloatingPlayer()
        stateListener?.onFloatingPlayerClosed(true)
    }

    /** The view the video is drawn in. */
    val textureViewContainer: ViewGroup
        get() = mTextureViewContainer

    val videoAllCallBack: VideoAllCallBack?
        get() = mVideoAllCallBack

    /**
     * Made public so helpers can call it; the behaviour is the base class's.
     */
    public override fun addTextureView() {
        super.addTextureView()
    }

    public override fun setSmallVideoTextureView() {
        super.setSmallVideoTextureView()
    }

    public override fun setViewShowState(view: View?, visibility: Int) {
        super.setViewShowState(view, visibility)
    }

    public override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        // Source, range, speed, resolution, mute and error carry over to the copy, which then uses
        // the same key and so the same manager. Mute is set directly: the manager and listener are
        // not told.
        if (from is EvreVanBaseLivePlayer && to is EvreVanBaseLivePlayer) {
            to.playTag = from.playTag
            to.playPosition = from.playPosition
            to.currentType = from.currentType
            to.currentUrl = from.currentUrl
            to.currentKey = from.currentKey
            to.currentIv = from.currentIv
            to.currentSpeed = from.currentSpeed
            to.currentResolution = from.currentResolution
            to.playbackStartTime = from.playbackStartTime
            to.playbackEndTime = from.playbackEndTime
            to.mutedState = from.mutedState
            to.currentErrorType = from.currentErrorType
            to.currentErrorMessage = from.currentErrorMessage
        }
        super.cloneParams(from, to)
    }
}
