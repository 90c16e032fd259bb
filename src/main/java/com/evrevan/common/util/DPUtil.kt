/*
 * Converts dp and sp to whole pixels using the context's display density and font scale, and
 * measures the distance between the first two touch pointers of a MotionEvent.
 */
package com.evrevan.common.util

import android.content.Context
import android.view.MotionEvent

/**
 * dp转px
 */
fun dp2px(context: Context, dp: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
    // which gives 28.
    return (dp * scale + 0.5f).toInt()
}

/**
 * dp to whole pixels for the context's screen density, rounded to the nearest pixel.
 */
fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

/**
 * sp转px
 */
fun sp2px(context: Context, sp: Float): Int {
    val fontScale = context.resources.displayMetrics.scaledDensity
    return (sp * fontScale + 0.5f).toInt()
}

// 第二根手指与第一根手指的间隔
fun getFingerSpacing(event: MotionEvent): Float {
    var x = 0f
    var y = 0f
    try {
        x = event.getX(1)
        y = event.getY(1)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    var firstX = event.getX(0)
    var firstY = event.getY(0)
    val sX = firstX - x
    val sY = firstY - y
    return Math.sqrt((sX * sX + sY * sY).toDouble()).toFloat()
}
