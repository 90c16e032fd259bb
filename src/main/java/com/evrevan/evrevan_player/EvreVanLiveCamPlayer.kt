/*
 * Extends the base live player with a timed warning display, camera error states, intercom results
 * and a PtzController. setWarningState stores an end time 60 seconds ahead, and updateWarningView
 * runs a count-down Chronometer and shows the warning view from that state. cloneParams copies the
 * warning state between player instances, and resetPlayback shows it again after a reset. The
 * offline and upgrading setters store an error type and message, then enter the ERROR state, and
 * updateErrorView reads the type to set up the upgrading view and error button. "PlaybackControl"
 * messages are parsed for a TalkCode and passed to the listener as an intercom result.
 */
package com.evrevan.evrevan_player

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.Chronometer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.evrevan.common.player.PlayerTickListener
import com.evrevan.evrevan_player.controllers.PtzController
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class EvreVanLiveCamPlayer : EvreVanBaseLivePlayer {

    /**
     * Every callback has an empty default body, so an implementation overrides only the ones it
     * needs.
     */
    interface StateListener : EvreVanBaseLivePlayer.StateListener {
        fun onWarningChanged() {}
        fun onTalkStateChanged(enabled: Boolean) {}
        fun onIntercomRequested(message: String?, errorCode: Int?) {}

    }

    companion object{
        /**
         * A TalkCode equal to this value is reported with no message and no code.
         */
        const val NO_ERROR_CODE = 0
    }

    private var warningActive = false
    /**
     * This is an elapsedRealtime timestamp, because that is the clock Chronometer uses for its
     * base.
     */
    private var warningEndTime: Long = 0
    private var countdownTimer: Chronometer? = null
    var warningView: View? = null
    private var upgradingView: View? = null

    /**
     * Used to append the offline moment in the device's default locale.
     */
    val offlineTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    val ptzController = PtzController(this)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context) : super(context)

    constructor(context: Context,attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_evrevan_live_cam_player
    }

    /**
     * The base views are set up first; the chronometer runs in count-down mode and reports each
     * tick to a PlayerTickListener.
     */
    override fun initViews(context: Context?) {
        super.initViews(context)
        countdownTimer = findViewById(R.id.chronometer)
        warningView = findViewById(R.id.warning)
        countdownTimer?.isCountDown = true
        countdownTimer?.onChronometerTickListener = PlayerTickListener(this, 1)
        upgradingView = findViewById(R.id.upgrading)
    }

    /**
     * The warning display is applied again after a reset so it matches the stored warning state.
     */
    override fun resetPlayback() {
        super.resetPlayback()
        updateWarningView()
    }

    /**
     * A registered listener of another type makes this return null, so the callbacks below are
     * then skipped.
     */
    override fun getStateListener(): StateListener? =
        super.getStateListener() as? StateListener

    /**
     * In count-down mode the chronometer shows the time left until its base, which here is the
     * stored end time.
     */
    private fun updateWarningView() {
        if (warningActive) {
            if (warningEndTime <= 0)
                warningEndTime = 0
            countdownTimer?.base = warningEndTime
            countdownTimer?.start()
            setViewShowState(warningView, View.VISIBLE)
        } else {
            countdownTimer?.stop()
            countdownTimer?.base = 0
            setViewShowState(warningView, View.GONE)
        }
    }

    /**
     * The warning fields are copied before the base copy runs, but only when both players are of
     * this type.
     */
    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        if (from is EvreVanLiveCamPlayer && to is EvreVanLiveCamPlayer) {
            to.warningActive = from.warningActive
            to.warningEndTime = from.warningEndTime
        }
        super.cloneParams(from, to)
    }

    override fun getCurrentPlayer(): EvreVanLiveCamPlayer? {
        return super.getCurrentPlayer() as EvreVanLiveCamPlayer?
    }

    /**
     * Error type 2 means offline; offlineTime is taken as epoch milliseconds and added on a new
     * line under the message.
     */
    fun setStateAndUiToOffline(offlineTime: Long?) {
        currentErrorType = 2
        currentErrorMessage = context.getString(R.string.evrevan_error_message_camera_offline)
        if (offlineTime != null) {
            currentErrorMessage = currentErrorMessage + "\n" +
                    offlineTimeFormat.format(Date(offlineTime))
        }
        setStateAndUi(EvreVanBaseLivePlayer.PlayerState.ERROR)
    }

    /**
     * Error type 1 means upgrading and -1 means accessing, each with its own message.
     */
    fun setStateAndUiToUpgrading(isUpgrading: Boolean) {
        currentErrorType =
            if (isUpgrading) 1 else -1
        currentErrorMessage = context.getString(
            if (isUpgrading) R.string.evrevan_error_message_upgrading
            else R.string.evrevan_error_message_accessing
        )
        setStateAndUi(EvreVanBaseLivePlayer.PlayerState.ERROR)
    }

    /**
     * The base view is set up first and the upgrading view is hidden by default. Types other than
     * 2, 1 and -1 keep the base setup.
     */
    final override fun updateErrorView() {
        super.updateErrorView()
        setViewShowState(upgradingView, View.GONE)
        // Error types: 2 offline, 1 upgrading, -1 accessing
        when (currentErrorType) {
            2 -> {
                // For offline the button reads retry and uses LiveCamErrorClickListener with code
                // 0.
                errorActionButton?.text = context.getString(R.string.evrevan_retry)
                errorActionButton?.setOnClickListener(LiveCamErrorClickListener(this, 0))

            }
            1 -> {
                setViewShowState(upgradingView, View.VISIBLE)
                setViewShowState(errorActionButton, View.GONE)
            }
            -1 -> {
                setViewShowState(upgradingView, View.VISIBLE)
                setViewShowState(errorActionButton, View.VISIBLE)
                errorActionButton?.setOnClickListener(LiveCamErrorClickListener(this, 1))
            }
            else -> {

            }
        }
    }

    final override fun handleMessage(event: String, data: String) {
        super.handleMessage(event, data)
        when (event) {
            "PlaybackControl" -> {
                try {
                    // The expected shape is {"params":{"TalkCode":n}}. optInt returns 0 for a
                    // missing key, so it counts as no error, and a missing params object gives
                    // null. Bad JSON throws and is caught below.
                    JSONObject(data).optJSONObject("params")?.optInt("TalkCode").let {
                        when (it) {
                            null -> getStateListener()?.onIntercomRequested(null, it)
                            NO_ERROR_CODE -> getStateListener()?.onIntercomRequested(null, null)
                            // Code 1001 is the one case given a message, the line-occupied text,
                            // together with the code.
                            1001 -> getStateListener()?.onIntercomRequested(
                                this.context.getString(R.string.evrevan_talk_error_occupied), it)
                            else -> {
                                getStateListener()?.onIntercomRequested(null, it)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Malformed messages are ignored
                }
            }
        }
    }

    /**
     * Setting the same value again does nothing, so the countdown is not restarted and the
     * listener is not told twice; a new warning lasts 60000 ms, which is 60 seconds.
     */
    fun setWarningState(shouldWarning: Boolean) {
        if (this.warningActive == shouldWarning) return
        this.warningActive = shouldWarning
        this.warningEndTime = if (shouldWarning) SystemClock.elapsedRealtime() + 60000 else 0
        this.updateWarningView()
        getStateListener()?.onWarningChanged()
    }

    /**
     * Adds the warning and upgrading view ids to the base set.
     */
    override val floatingViewShowIdSet: Set<Int>
        get() =
            (arrayOf(R.id.warning, R.id.upgrading)).toSet() + super.floatingViewShowIdSet

}
