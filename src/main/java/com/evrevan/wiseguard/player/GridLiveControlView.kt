/*
 * Control view for a grid slot, built on the frame-layout base; detaching from the window leaves
 * everything to that base.
 */
package com.evrevan.wiseguard.player

import android.content.Context

class GridLiveControlView(context: Context) : PlayerBaseControlView(context) {
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setRespEnabled(b: Boolean) {
    }

    fun setDeviceName(name: String?) {
    }
}
