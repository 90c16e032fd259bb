/*
 * Dimension conversion and a helper that branches on null.
 */
package com.evrevan.common.ext.util

import android.content.Context

/**
 * The added 0.5 rounds positive results to the nearest whole number: density 2.75 and dp 10 give
 * 27.5 + 0.5 = 28.
 */
fun Context.dpToPx(dp:Int):Int = (resources.displayMetrics.density * dp +0.5f).toInt()

/**
 * Runs notNullBlock when the receiver is non-null and nullBlock otherwise; a null notNullBlock
 * makes the non-null case do nothing.
 */
inline fun <T> T?.notNull(noinline notNullBlock:(() -> Unit)?,nullBlock:(() -> Unit) = {} ){
    if(this != null) notNullBlock?.invoke() else nullBlock.invoke()
}
