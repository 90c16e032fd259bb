package com.evrevan.wiseguard.floatingWindow

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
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
            window.windows.forEach { it?.b() }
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
     * A null duration acts on every window at once; otherwise only windows whose f flag is false
     * get their pending task rescheduled after duration ms.
     */
    open fun dismissWindows(duration: Long?) {
        if (!enabled) return
        if (duration == null) {
            windows.forEach { it?.m() }
        } else {
            windows.forEach {
                if (it?.f == false) {
                    WindowTaskHandler.a.run {
                        // The old callback is removed first so that repeated calls do not queue
                        // the same task more than once.
                        removeCallbacks(it.m)
                        it.g(it.m, duration)
                    }
                }
            }
        }
    }

}
