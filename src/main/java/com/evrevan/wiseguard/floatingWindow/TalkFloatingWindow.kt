package com.evrevan.wiseguard.floatingWindow

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evrevan.common.ext.util.dpToPx
import com.evrevan.common.util.SPUtil
import com.evrevan.common.util.ToastUtils
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.wiseguard.R
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.window.EasyWindow
import com.hjq.window.WindowTaskHandler

/**
 * The side window for two-way talk. Its state follows the live screen (see refresh); a tap first
 * unfolds the status label, and a tap on the unfolded label acts on the state.
 */
class TalkFloatingWindow : BaseRightSideFloatingWindow() {

    enum class State {
        /** Live and playing, not talking: a tap asks for the microphone and starts talking. */
        IDLE,
        /** The live stream is still starting: a tap only asks the user to wait. */
        LOADING,
        /** Talking: a tap stops it. */
        TALKING,
        /** Not on the live view: a tap goes back to it. */
        AWAY
    }

    /**
     * The live screen's side of the window. The window's own events fall back on the two clicks.
     */
    interface Listener {
        fun onTalkClicked(talking: Boolean)

        fun onReturnClicked()

        /**
         * These defaults route the window's events to the two required clicks. A listener
         * therefore needs only onTalkClicked and onReturnClicked.
         */
        fun onTalkChanged(talking: Boolean) {
            onTalkClicked(talking)
        }

        fun onAwayClicked() {
            onReturnClicked()
        }

        /** The microphone permission came back; talking starts once it is granted. */
        fun onPermissionResult(granted: Boolean) {
            // Only a grant acts; a refusal is ignored.
            if (granted) onTalkClicked(true)
        }
    }

    var listener: Listener? = null

    /**
     * The state stays AWAY until refresh has run on the reported values.
     */
    var state = State.AWAY

    /** Talking is on. */
    var talkEnabled = false

    /** The live screen is the one in front. */
    var isWindowEnabled = false

    /** The player shows a live stream, not a recording. */
    var isLiveSource = false

    var playState: EvreVanBaseLivePlayer.PlayerState? = null

    /** Folds the status label away again. */
    val hideTask = Runnable {
        windows.forEach { window ->
            window?.contentView?.findViewById<View>(R.id.tv_talk_status)?.visibility = View.GONE
        }
    }

    override fun onCreate() {
        // A window without ll_talk is skipped.
        windows.forEach { window ->
            val button = window?.contentView?.findViewById<View?>(R.id.ll_talk)
            if (button != null) {
                applyGradientBackground(button)
            }
        }
    }

    override fun onActivityAttached(activity: Activity, owner: EasyWindow<*>) {
        // Docked at the right edge, above the operation window
        owner.setWindowLocation(Gravity.BOTTOM or Gravity.RIGHT, 0, activity.dpToPx(264))
        val contentView = LayoutInflater.from(owner.context)
            .inflate(R.layout.view_talk_handle, owner.rootLayout, false)
        owner.setContentView(contentView)
        owner.setOnClickListenerByView(R.id.ll_talk) { window, _ -> onWindowClicked(window) }
        // A newly attached window shows the current state at once instead of waiting for the next
        // report.
        refresh()
    }

    /**
     * Works out the state from what the live screen reported last, and shows it on every window.
     */
    fun refresh() {
        // The order matters. Being off the live view or off a live source wins over talking, and
        // talking wins over a loading stream.
        state = when {
            !isWindowEnabled || !isLiveSource -> State.AWAY
            talkEnabled -> State.TALKING
            playState == EvreVanBaseLivePlayer.PlayerState.PREPARING ||
                    playState == EvreVanBaseLivePlayer.PlayerState.BUFFERING -> State.LOADING
            else -> State.IDLE
        }
        val text = when (state) {
            State.IDLE -> R.string.talk_state_idle
            State.LOADING -> R.string.talk_state_loading
            State.TALKING -> R.string.talk_state_talking
            State.AWAY -> R.string.talk_state_away
        }
        windows.forEach { window ->
            window?.contentView?.findViewById<TextView>(R.id.tv_talk_status)?.setText(text)
        }
    }

    private fun onWindowClicked(window: EasyWindow<*>) {
        // Talking needs a signed-in user
        if (SPUtil.get("token") == null) return
        val status = window.contentView?.findViewById<TextView>(R.id.tv_talk_status)
        // The first tap on a folded label only unfolds it; a tap while the label shows acts on the
        // state. A window without the label never acts.
        if (status != null && status.visibility == View.VISIBLE) {
            when (state) {
                // A denial reports nothing, so talking stays off. Only an empty denied list calls
                // onPermissionResult(true).
                State.IDLE -> {
                    // Talking needs the microphone: asked for (and explained) unless already granted
                    XXPermissions.with(window.context)
                        .permission(PermissionLists.getRecordAudioPermission())
                        .request { _, deniedList ->
                            if (deniedList.isEmpty()) listener?.onPermissionResult(true)
                        }
                }
                State.LOADING -> ToastUtils.show(window.context.getString(R.string.talk_loading_tip))
                State.TALKING -> listener?.onTalkChanged(false)
                State.AWAY -> listener?.onAwayClicked()
            }
        } else if (status != null) {
            status.visibility = View.VISIBLE
        }
        // The label folds away 5 seconds after the last tap
        WindowTaskHandler.getInstance().removeCallbacks(hideTask)
        window.sendTask(hideTask, 5000L)
    }
}
