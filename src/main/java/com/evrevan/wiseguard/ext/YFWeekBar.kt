/*
 * Week header that inflates view_week's labels into itself, names them from week_string_array
 * rotated to the chosen first weekday, and colours the last two labels red.
 */
package com.evrevan.wiseguard.ext

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import com.haibin.calendarview.WeekBar
import com.evrevan.wiseguard.R

class YFWeekBar(context: Context?) : WeekBar(context) {

    init {

        LayoutInflater.from(context).inflate(R.layout.view_week, this, true)


        setTextColor(Color.BLACK)

    }

    override fun onWeekStartChange(startType: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).text =
                context.resources.getStringArray(R.array.week_string_array)[when (startType) {
                    1 -> i
                    2 -> when (i) {
                        6 -> 0
                        else -> i + 1
                    }
                    else -> when (i) {
                        0 -> 6
                        else -> i - 1
                    }
                }]
        }
    }

    override fun setTextColor(color: Int) {
        for (i in 0 until childCount - 2) {
            (getChildAt(i) as TextView).setTextColor(color)
        }
        for (i in childCount - 2 until childCount) {
            (getChildAt(i) as TextView).setTextColor(Color.RED)
        }
    }
}
