/*
 * Extends the live camera player with a standard control layout, either inline or full-screen.
 * initViews wires the layout's buttons to panel, mode, PTZ, zoom, settings and drawer toggles,
 * several of which report back through the nested StateListener. resetPlayback re-syncs button
 * selection and visibility from the base's panel and mode flags, then reattaches the device-list
 * adapter kept by setPlayerListAdapter. cloneParams carries that adapter, the PTZ listener,
 * ptzEnabled and joystick visibility to another instance before the base copy runs. attachPlayer
 * lets this player take over another player's playing stream through the shared media manager.
 */
package com.evrevan.wiseguard.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.leaqi.drawer.SwipeDrawer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.evrevan.common.ext.view.setVisible
import com.evrevan.evrevan_player.PtzJoystickView
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.evrevan_player.EvreVanLiveCamPlayer
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.PlayerState
import com.evrevan.wiseguard.R

/** 普通播放器 */
open class KDBLivePlayer : EvreVanLiveCamPlayer {
    /**
     * Inline and full-screen instances inflate different layouts, so any id that initViews looks
     * up and one layout lacks leaves its field null.
     */
    override fun getLayoutId(): Int {
        return if (isFullScreen) {
            R.layout.player_layout_standard_fullscreen
        } else {
            R.layout.player_layout_standard
        }
    }

    /**
     * The cast throws if the base returns a player of another class; a null result passes through.
     */
    override fun getCurrentPlayer(): KDBLivePlayer? {
        return super.getCurrentPlayer() as KDBLivePlayer?
    }

    /**
     * A listener that does not implement this interface comes back as null, so every notification
     * below is skipped rather than failing.
     */
    override fun getStateListener(): StateListener? =
        super.getStateListener() as? StateListener

    var playerList: RecyclerView? = null
    /**
     * Kept apart from playerList so resetPlayback and cloneParams can attach the same adapter
     * again to a freshly inflated list.
     */
    private var playerListAdapter: RecyclerView.Adapter<*>? = null
    var ptzJoystick: PtzJoystickView? = null

    /**
     * If initViews has not yet found the list, only the field is set here, and resetPlayback
     * attaches the adapter later.
     */
    fun setPlayerListAdapter(adapter: RecyclerView.Adapter<*>) {
        playerListAdapter = adapter
        playerList?.adapter = adapter
    }


    override fun initViews(context: Context?) {
        super.initViews(context)
        leftToggleView = findViewById(R.id.player_btn_toggle_primary_controls)
        leftToggleView?.setOnClickListener {
            toggleLeftPanel()
        }

        // Entries are null when the current layout lacks the id, hence the null-safe calls in each
        // loop.
        leftButtons = listOf(
            findViewById(R.id.player_btn_local_switch_stream),
            findViewById(R.id.player_btn_local_snapshot),
        )
        leftButtons?.forEach {
            it?.setOnClickListener {
                toggleLeftPanel()
            }
        }

        // 右侧按钮
        rightButtons = listOf(
            findViewById(R.id.player_btn_exit),
            findViewById(R.id.player_btn_fullscreen)
        )
        rightButtons?.forEach {
            it?.setOnClickListener {
                toggleRightPanel()
            }
        }
        // The fullscreen button is also in rightButtons, so when it is stored here it already
        // carries the right-panel click listener from the loop above.
        fullButton = findViewById(R.id.player_btn_fullscreen)

        modeButtons = listOf(
            findViewById(R.id.player_btn_mode_replay),
            findViewById(R.id.player_btn_mode_live),
        )
        modeButtons?.forEach {
            it?.setOnClickListener {
                toggleMode()
            }
        }

        // 控制台
        ptzContainer = findViewById(R.id.player_ptz_container)
        ptzContainer?.setOnClickListener {
            togglePtz()
        }

        // 缩放
        zoomControl = findViewById(R.id.player_zoom_control)
        zoomControl?.setOnClickListener {
            toggleZoomControl()
        }

        // 回到视频
        btnBackToLive = findViewById(R.id.player_btn_back_to_live)
        btnBackToLive?.setOnClickListener {
            // todo
        }

        // 抽屉
        drawer = findViewById(R.id.player_drawer)

        // 设置
        settingsView = findViewById<View>(R.id.player_btn_settings)?.apply {
            setOnClickListener {
                toggleSettingsPanel()
            }
        }

        // player list
        playerList = findViewById<RecyclerView>(R.id.video_player_list)?.apply {
            layoutManager = LinearLayoutManager(this@KDBLivePlayer.context)
        }
        ptzJoystick = findViewById(R.id.player_view_ptz)

        // resetAll is queued on the view's message queue instead of running inside initViews, so
        // it runs only after this method returns.
        post {
            resetAll()
        }
    }

    /**
     * Opens the same drawer state as toggleRightPanel but sends no onDrawerStateChanged.
     */
    private fun toggleSettingsPanel() {
        switchDrawerState(1)
    }

    /**
     * Only resetPlayback and cloneParams read this, so a change shows or hides the PTZ container
     * at the next reset.
     */
    var ptzEnabled = false

    /**
     * Flips the joystick and keeps the container's selection equal to the new visibility: a hidden
     * joystick becomes shown and the container becomes selected.
     */
    private fun togglePtz() {
        val ptzView = ptzJoystick ?: return
        val visible = ptzView.isVisible
        val show = !visible
        ptzView.setVisible(show)
        ptzContainer?.isSelected = show
        getStateListener()?.onPtzStateChanged()
    }

    private fun toggleZoomControl() {
        // Zoom works only in live mode. It flips the same joystick as togglePtz but selects
        // zoomControl instead of ptzContainer, so either button's selection can differ from the
        // joystick's visibility.
        if (controller.playerMode != EvreVanProxy.PlayMode.Live) return
        val ptzPanel = ptzJoystick ?: return
        val visible = ptzPanel.isVisible
        val show = !visible
        zoomControl?.isSelected = show
        ptzPanel.setVisible(show)
        getStateListener()?.onPtzStateChanged()
    }

    private fun toggleMode() {
        // The new mode is the opposite of the buttons' current selection: a selected state gives
        // switchPlayMode(false).
        switchPlayMode(!getButtonSelection(modeButtons))
    }

    /**
     * Left buttons take the inverse of the panel selection, so a selected panel deselects them.
     */
    override fun onLeftPanelToggled(selected: Boolean) {
        super.onLeftPanelToggled(selected)
        leftButtons?.forEach {
            it?.isSelected = !selected
        }
    }

    // left operator
    var leftToggleView: View? = null
    var leftButtons: List<View?>? = null

    // right
    var rightButtons: List<View?>? = null
    var modeButtons: List<View?>? = null // 回放、直播

    // ptz
    var ptzContainer: View? = null

    // backToLive
    var btnBackToLive: TextView? = null

    // zoom
    var zoomControl: View? = null

    // setting
    var settingsView: View? = null

    var drawer: SwipeDrawer? = null

    private fun toggleRightPanel() {
        switchDrawerState(1)
        getStateListener()?.onDrawerStateChanged()
    }

    override fun onRightPanelToggled(selected: Boolean) {
        super.onRightPanelToggled(selected)
        modeButtons?.forEach {
            it?.isSelected = selected
        }
    }

    /**
     * Rebuilds control state from the base flags after a reset; here the left buttons take the
     * inverse of rightPanelSelection and the mode buttons take modeSelection.
     */
    override fun resetPlayback() {
        super.resetPlayback()
        leftToggleView?.isSelected = leftPanelSelection
        leftButtons?.forEach {
            it?.isSelected = !rightPanelSelection
        }

        modeButtons?.forEach {
            it?.isSelected = modeSelection
        }

        // The back-to-live button shows for every source type other than LIVE.
        setViewShowState(btnBackToLive, if (currentType == EvreVanBaseLivePlayer.SourceType.LIVE) View.GONE else View.VISIBLE)
        setViewShowState(ptzContainer, if (!ptzEnabled) View.GONE else View.VISIBLE)
        playerList?.adapter = playerListAdapter
    }

    /** Opens the drawer with the list of devices to play (the adapter of setPlayerListAdapter). */
    fun showPlayerList() {
        drawer?.openDrawer(Gravity.LEFT, true, true)
    }

    override fun onFling(velocityY: Float, distanceX: Float, distanceY: Float) {
        super.onFling(velocityY, distanceX, distanceY)
        // A vertical speed beyond 200 in either direction moves the drawer: -350 opens it, 350
        // closes it, and anything from -200 to 200 leaves it alone.
        if (velocityY < -200) {
            drawer?.openDrawer(Gravity.LEFT, true, true)
        }
        if (velocityY > 200) {
            drawer?.closeDrawer(Gravity.LEFT, true, true)
        }
    }

    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        // Subclass fields are copied before the base copy. The target joystick sends its events to
        // the source player's PTZ controller listener, and it keeps its own visibility when the
        // source has no joystick.
        if (from is KDBLivePlayer && to is KDBLivePlayer) {
            to.playerListAdapter = from.playerListAdapter
            // 依赖 ptzController
            to.ptzJoystick?.setListener(from.ptzController.listener)
            to.ptzEnabled = from.ptzEnabled
            from.ptzJoystick?.visibility?.let {
                to.ptzJoystick?.visibility = it
            }
        }
        super.cloneParams(from, to)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, isFullScreen: Boolean?) : super(context, isFullScreen)

    /**
     * Default no-op callbacks; of these, this class itself calls only onPtzStateChanged and
     * onDrawerStateChanged.
     */
    interface StateListener : EvreVanLiveCamPlayer.StateListener {
        fun onLiveStateChanged() {}
        fun onReplayStateChanged() {}
        fun onPtzStateChanged() {}
        fun onDrawerStateChanged() {}
    }

    /** Whether this player holds a stream: preparing, playing, buffering or paused. */
    fun isActive(): Boolean = currentPlayState in ACTIVE_STATES

    /** [isActive] as a property. */
    @get:JvmName("isActiveState")
    val isActive: Boolean
        get() = isActive()

    /** Whether the stream is playing, so another player can take it over at once. */
    fun isReady(): Boolean = currentPlayState == PlayerState.PLAYING

    /**
     * Takes over the ready stream of another player (a Flutter-embedded one): this player joins that
     * player's media manager (same key), copies its source and state, and receives its events from
     * now on, so the stream is not connected again; the other player goes back to its normal (idle)
     * state. False when [player] is this one or not ready.
     */
    fun attachPlayer(player: KDBLivePlayer): Boolean {
        // Checked before anything is copied, so a refused attach leaves both players unchanged.
        if (player === this || !player.isReady()) return false
        // cloneParams also copies the state UI listener; this player keeps its own
        val ownStateUiListener = mGSYStateUiListener
        cloneParams(player, this)
        setGSYStateUiListener(ownStateUiListener)
        // From here on, the shared manager's callbacks reach this player instead of the source
        // player.
        getGSYVideoManager().setListener(this)
        muteReady = player.muteReady
        setMuted(player.isMuted)
        // the other player no longer holds the stream
        player.setStateAndUi(PlayerState.NORMAL)
        return true
    }

    companion object {
        /**
         * Any state outside this set, such as NORMAL, makes isActive false.
         */
        private val ACTIVE_STATES = setOf(
            PlayerState.PREPARING, PlayerState.PLAYING, PlayerState.BUFFERING, PlayerState.PAUSED
        )

        const val defaultState = 0
    }

}
