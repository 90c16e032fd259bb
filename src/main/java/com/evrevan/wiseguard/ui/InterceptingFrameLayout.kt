/*
 * Lets a frame layout refuse touches: with interceptTouch false, each event is declined before
 * children see it, except events in a bottom strip of the screen while ignoreBottom holds. Screen
 * height and strip size are read at construction and again on every configuration change.
 */
package com.evrevan.wiseguard.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.evrevan.common.util.dpToPx

class InterceptingFrameLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : FrameLayout(context, attr) {

    private var screenHeightPx = 0
    private var bottomZonePx = 0
    var interceptTouch = true
    var ignoreBottom = true

    init {
        updateDimensions()
    }

    private fun updateDimensions() {
        val dm = context.resources.displayMetrics
        screenHeightPx = dm.heightPixels
        bottomZonePx = dpToPx(context, 56f)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches in the bottom zone always pass through when ignoreBottom is set
        if (ignoreBottom && ev.rawY > screenHeightPx - bottomZonePx) {
            return super.dispatchTouchEvent(ev)
        }
        // For example, with screenHeightPx 2000 and bottomZonePx 168, rawY 1900 skipped this
        // check.
        if (!interceptTouch) {
            return false
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateDimensions()
    }
}
