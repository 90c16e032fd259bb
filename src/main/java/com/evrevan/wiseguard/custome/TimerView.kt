/*
 * Compound LinearLayout that inflates layout_timer into itself and holds a Timer and a Handler
 * bound to the main looper.
 */
package com.evrevan.wiseguard.custome

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evrevan.wiseguard.R
import java.util.Timer
import java.util.TimerTask

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Timer tasks run on the Timer's own background thread, so view changes must be posted through
     * handler.
     */
    private val startTimer = Timer()
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        // With attachToRoot true the children join this view, so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_timer, this, true)
        val tvH = findViewById<TextView>(R.id.tv_h)
        val tvM = findViewById<TextView>(R.id.tv_m)
        val tvS = findViewById<TextView>(R.id.tv_s)
    }

    internal inner class StartTimerTask : TimerTask() {
        override fun run() {
            throw NullPointerException()
        }
    }
}
