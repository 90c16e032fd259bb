/*
 * Forwards at most one click per second to onDebouncedClick, dropping quicker repeats.
 */
package com.evrevan.wiseguard.listener

import android.view.View

abstract class DebounceClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private val intervalMillis: Long = 1000

    final override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // The first click always passes, since lastClickTime starts at 0.
        if (currentTime - lastClickTime >= intervalMillis) {
            lastClickTime = currentTime
            onDebouncedClick()
        }
    }

    abstract fun onDebouncedClick()
}
