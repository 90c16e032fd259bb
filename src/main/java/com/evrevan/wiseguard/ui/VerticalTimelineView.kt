package com.evrevan.wiseguard.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.ReviewFile

/**
 * Draws the review files as line segments of a vertical timeline.
 */
class VerticalTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var baseTime: Long = 0
    /**
     * With the default 0.0 every segment collapses onto offsetY.
     */
    var pixelsPerMs: Double = 0.0
    var offsetY = 0f
    var files: List<ReviewFile> = emptyList()

    @ColorInt
    var lineColor: Int = resources.getColor(R.color.purple_500)

    private val paint: Paint = Paint().apply {
        color = lineColor
        strokeWidth = 4f * resources.displayMetrics.density
    }

    /** The paint of the segments. */
    val linePaint: Paint
        get() = paint

    /** The y of the newest time: the space above the first row of the list. */
    var topPadding: Float
        get() = offsetY
        set(value) {
            offsetY = value
        }

    /** The files drawn as segments. */
    var reviewFiles: List<ReviewFile>
        get() = files
        set(value) {
            files = value
        }

    /** The time drawn at the top (topPadding): the end of the newest half hour of the list. */
    var endTime: Long
        get() = baseTime
        set(value) {
            baseTime = value
        }

    /** Pixels per millisecond, the scale of the list's rows. */
    var pixelsPerMillis: Double
        get() = pixelsPerMs
        set(value) {
            pixelsPerMs = value
        }

    /** The y at which [time] is drawn. */
    fun yOf(time: Long): Float = (offsetY + pixelsPerMs * (baseTime - time)).toFloat()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Newer files draw higher: a file ending later has a smaller (baseTime - endTime), so yStart
     * sits above yEnd.
     */
    override fun onDraw(canvas: Canvas) {
        val centerX = width / 2f
        super.onDraw(canvas)
        if (files.isEmpty()) {
            return
        }

        for (file in files) {
            // Example: baseTime 10000, pixelsPerMs 0.01, offsetY 0, file 4000..6000 spans y 40 to
            // 60.
            val yStart = offsetY + pixelsPerMs * (baseTime - file.endTime)
            val yEnd = offsetY + pixelsPerMs * (baseTime - file.startTime)
            canvas.drawLine(centerX, yStart.toFloat(), centerX, yEnd.toFloat(), paint)
        }
    }


}
