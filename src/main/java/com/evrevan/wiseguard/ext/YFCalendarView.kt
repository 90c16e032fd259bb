/*
 * A layout that stores one listener of the empty onCalendarSelected type; each setSelectedListener
 * call replaces the previous one.
 */
package com.evrevan.wiseguard.ext

import android.content.Context
import android.widget.RelativeLayout

class YFCalendarView(context: Context?) : RelativeLayout(context) {
    fun setSelectedListener(listener: onCalendarSelected) {
        selectedListener = listener
    }

    private var selectedListener: onCalendarSelected? = null

    interface onCalendarSelected {

    }
}
