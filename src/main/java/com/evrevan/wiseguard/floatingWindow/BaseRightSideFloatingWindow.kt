package com.evrevan.wiseguard.floatingWindow

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.evrevan.common.util.SPUtil
import com.hjq.window.EasyWindow
import com.hjq.window.WindowTaskHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseRightSideFloatingWindow {

    companion object {
        @JvmStatic
        fun dismissAll(window: BaseRightSideFloatingWindow) {
            // Every registered window is handled here, even when enabled is false.
            window.windows.forEach { it?.cancel() }
        }
    }

    /**
     * SupervisorJob lets one failed child coroutine fail without cancelling the others on the main
     * thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val windows = ArrayList<EasyWindow<*>?>()

    /**漸層色基準*/
    var backgroundColor: Int? = null
    var enabled = true
    open fun onCreate() {
    }

    open fun onActivityAttached(activity: Activity, owner: EasyWindow<*>) {
    }

    /** Closes every window of this side window, see the companion's dismissAll. */
    fun dismissAll() {
        dismissAll(this)
    }

    /**
     * Gives the new activity this side window: only for a signed-in user (a token is stored). The
     * window docks at the right edge, is dragged up and down, and goes away with its activity.
     */
    fun onCreate(activity: Activity) {
        if (SPUtil.get("token") == null) return
        val window = EasyWindow.with(activity)
        window.setWindowDraggableRule(CustomDraggableRule())
        window.setOnWindowLifecycleCallback(BaseRightSideFloatingWindowLifecycleCallback(this))
        windows.add(window)
        onActivityAttached(activity, window)
        // The content exists only now, so the background colour is applied again.
        onCreate()
        if (enabled) window.show()
    }

    fun applyGradientBackground(v: View) {
        val base = backgroundColor ?: return
        // The drawable is mutated so that changing its gradient does not alter other views sharing
        // the same drawable state.
        val bg = (v.background as? GradientDrawable)?.mutate() as? GradientDrawable

        if (bg != null) {
            bg.orientation = GradientDrawable.Orientation.RIGHT_LEFT
            // The gradient goes from fully opaque (255) to about 60% alpha (153), running right to
            // left.
            bg.colors = intArrayOf(ColorUtils.setAlphaComponent(base, 255), ColorUtils.setAlphaComponent(base, 153))

            v.background = bg
        } else {
            v.setBackgroundColor(ColorUtils.setAlphaComponent(base, 230))
        }
    }

    /**
     * A null duration acts on every window at once; otherwise only windows that are not showing
     * get their pending task rescheduled after duration ms.
     */
    open fun dismissWindows(duration: Long?) {
        if (!enabled) return
        if (duration == null) {
            windows.forEach { it?.show() }
        } else {
            windows.forEach {
                if (it?.isShowing == false) {
                    WindowTaskHandler.getInstance().run {
                        // The old callback is removed first so that repeated calls do not queue
                        // the same task more than once.
                        removeCallbacks(it)
                        it.sendTask(it, duration)
                    }
                }
            }
        }
    }

}
