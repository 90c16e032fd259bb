/*
 * Logs a string under one fixed tag, with the level chosen inside the function.
 */
package com.evrevan.common.ext.util

import android.util.Log

fun String.log() {
    val level = LEVEL.D
    when (level) {
        LEVEL.V, LEVEL.D, LEVEL.I -> {}
        LEVEL.W -> Log.w("JetpackMvvm",this)
        LEVEL.E -> Log.e("JetpackMvvm",this)
    }
}

/** Log levels, lowest first. */
private enum class LEVEL { V, D, I, W, E }
