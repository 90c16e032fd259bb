/*
 * Counts down ten seconds in one-second ticks, showing the seconds left in the text view, then
 * switches the player to SD and dismisses its resolution dialog.
 */
package com.evrevan.evrevan_player

import android.os.CountDownTimer
import android.widget.TextView

class ResolutionCountdownTimer(
    private val view: TextView,
    private val player: EvreVanBaseLivePlayer
) : CountDownTimer(10000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 9999 ms left shows as 9.
        view.text = player.context.getString(R.string.switch_resolution_hint, (millisUntilFinished / 1000).toInt())
    }

    override fun onFinish() {
        player.switchResolution(EvreVanBaseLivePlayer.Resolution.SD)
        player.resolutionDialog?.dismiss()
    }
}
