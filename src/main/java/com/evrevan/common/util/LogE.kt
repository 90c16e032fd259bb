package com.evrevan.common.util

import android.util.Log

/**
 * Writes an error line; a null message is written as an empty one.
 */
fun logE(tag: String, message: String?) {
    // Log.e throws on a null message, so null is logged as an empty line.
    Log.e(tag, message ?: "")
}
