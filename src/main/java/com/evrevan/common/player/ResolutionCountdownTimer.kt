/*
 * Runs a ten-second countdown in one-second ticks, showing the seconds left. When it finishes, it
 * switches the play view to standard definition and closes its resolution prompt.
 */
package com.evrevan.common.player

import android.os.CountDownTimer
import android.widget.TextView
import com.evrevan.common.R

class ResolutionCountdownTimer(private val countdownView: TextView, private val playView: UNIPlayView) : CountDownTimer(10000, 1000) {

    override fun onFinish() {
        playView.triggerSwitchToStandardDefinition()
        playView.resolutionPromptDialog?.dismiss()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 9500 ms left shows as 9.
        countdownView.text = playView.context.getString(R.string.resolution_prompt_counting, (millisUntilFinished / 1000).toInt())
    }
}
