/*
 * Abstract FrameLayout base shared by player control views; it adds no behavior of its own.
 */
package com.evrevan.wiseguard.player

import android.content.Context
import android.widget.FrameLayout

abstract class PlayerBaseControlView(
    context: Context
) : FrameLayout(context) {
}
