/*
 * Turns touches on a round pad into direction events for a Listener and draws the pad with a knob
 * under the finger. onTouchEvent keeps the press point and its sector, classifies later points
 * with directionAt, and uses started to tell a drag (onStart, onDirectionChanged, onStop) from a
 * tap (one onMove on release). moveKnob stores the finger position and invalidates; onDraw reads
 * it back, NaN meaning the knob rests at the centre. A release or cancel resets started, direction
 * and the knob, so each gesture starts over.
 */
package com.evrevan.evrevan_player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Round PTZ pad. Dragging the knob out of the centre starts a move in one of eight directions,
 * turning it changes the direction and lifting the finger stops it; a tap on an edge is a single
 * step in that direction.
 */
class PtzJoystickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Per gesture, a drag gives onStart once, onDirectionChanged for each later change of sector,
     * then onStop; a tap outside the dead zone gives only onMove.
     */
    interface Listener {
        fun onStart(direction: PTZDirection)
        fun onDirectionChanged(direction: PTZDirection)
        fun onMove(direction: PTZDirection)
        fun onStop()
    }

    private var listener: Listener? = null
    /**
     * Pixels the finger must travel from the press point before a drag starts, so a slightly shaky
     * tap stays a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val padPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x66, 0, 0, 0) }
    private val knobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private var downX = 0f
    private var downY = 0f
    /**
     * NaN means no finger is down; onDraw then places the knob at the centre.
     */
    private var knobX = Float.NaN
    private var knobY = Float.NaN
    /**
     * The sector first pressed; a release without a drag steps once in it.
     */
    private var downDirection = PTZDirection.CENTER
    private var direction = PTZDirection.CENTER
    private var started = false

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    private val radius: Float
        get() = min(width, height) / 2f

    /** The direction of a point: the centre third of the pad is CENTER, the ring eight sectors. */
    private fun directionAt(x: Float, y: Float): PTZDirection {
        val dx = x - width / 2f
        val dy = y - height / 2f
        // On a 300 by 300 view the radius is 150, so points closer than 50 pixels to the centre
        // are CENTER.
        if (hypot(dx, dy) < radius / 3f) return PTZDirection.CENTER
        // 0 degrees points right, angles grow clockwise on screen (y grows downwards).
        val degrees = (Math.toDegrees(atan2(dy, dx).toDouble()) + 360.0 + 22.5) % 360.0
        // The added 22.5 centres each 45-degree sector on its direction: a point straight below
        // gives 90 + 360 + 22.5 = 472.5, mod 360 is 112.5, divided by 45 is 2, DOWN; a point at
        // -30 degrees gives 352.5, sector 7, UP_RIGHT.
        return when ((degrees / 45.0).toInt()) {
            0 -> PTZDirection.RIGHT
            1 -> PTZDirection.DOWN_RIGHT
            2 -> PTZDirection.DOWN
            3 -> PTZDirection.DOWN_LEFT
            4 -> PTZDirection.LEFT
            5 -> PTZDirection.UP_LEFT
            6 -> PTZDirection.UP
            else -> PTZDirection.UP_RIGHT
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downDirection = directionAt(event.x, event.y)
                direction = downDirection
                started = false
                moveKnob(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                moveKnob(event.x, event.y)
                val current = directionAt(event.x, event.y)
                if (!started) {
                    // Nothing is reported until the sector leaves CENTER and the slop is passed,
                    // though the knob already follows the finger.
                    if (current != PTZDirection.CENTER && hypot(event.x - downX, event.y - downY) > touchSlop) {
                        started = true
                        direction = current
                        listener?.onStart(current)
                    }
                } else if (current != direction) {
                    // Once started, coming back into the dead zone is reported as a change to
                    // CENTER, not as a stop.
                    direction = current
                    listener?.onDirectionChanged(current)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancel after no drag sends nothing; only an up outside the dead zone becomes
                // the single step.
                if (started) {
                    listener?.onStop()
                } else if (event.actionMasked == MotionEvent.ACTION_UP && downDirection != PTZDirection.CENTER) {
                    listener?.onMove(downDirection)
                }
                started = false
                direction = PTZDirection.CENTER
                moveKnob(Float.NaN, Float.NaN)
            }
        }
        // Every event is consumed while enabled, which keeps the following moves and the release
        // coming to this view.
        return true
    }

    private fun moveKnob(x: Float, y: Float) {
        knobX = x
        knobY = y
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, radius, padPaint)
        val kx = if (knobX.isNaN()) cx else knobX
        val ky = if (knobY.isNaN()) cy else knobY
        // The knob's radius is a quarter of the pad's, and its centre is not clamped, so it
        // follows the finger past the rim.
        canvas.drawCircle(kx, ky, radius / 4f, knobPaint)
    }
}
