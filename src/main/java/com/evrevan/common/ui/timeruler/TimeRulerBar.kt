package com.evrevan.common.ui.timeruler

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TimeRulerBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The ranges the ruler colours: getSize entries, each from getStart(i) to getEnd(i).
     */
    interface ColorScale {
        fun getSize(): Int

        /**
         * i runs from 0 to getSize() - 1.
         */
        fun getStart(i: Int): Long

        fun getEnd(i: Int): Long
    }
}
