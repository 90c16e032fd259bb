/*
 * Turns a touch sequence on a view into either a click or a drag-and-drop that carries the device
 * as JSON plain text. Down stores the start point and clears the swipe flag in caller-owned Ref
 * holders, a qualifying move starts one drag, and up clicks only if no drag began.
 */
package app.device

import android.content.ClipData
import android.content.ClipDescription
import android.view.MotionEvent
import android.view.View
import com.google.gson.Gson
import com.evrevan.wiseguard.bean.DeviceData
import kotlin.jvm.internal.Ref

class DragTouchListener(val startX: Ref.FloatRef, val startY: Ref.FloatRef, val swiped: Ref.BooleanRef, val slop: Int, val device: DeviceData): View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.x
                startY.element = event.y
                swiped.element = false
                // Returning true on down is what lets this listener receive the later move and up
                // events.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!swiped.element) {
                    val currentX = event.x
                    val currentY = event.y
                    val dx = currentX - startX.element
                    val dy = currentY - startY.element

                    // a leftward, mostly horizontal swipe starts dragging the device
                    if (dx < -slop && Math.abs(dx) > Math.abs(dy)) {
                        swiped.element = true

                        val deviceJson = Gson().toJson(device)
                        val item = ClipData.Item(deviceJson)

                        val mimeTypes = arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)
                        val description = ClipDescription("Drag Device", mimeTypes)
                        val dragData = ClipData(description, item)

                        // The view itself is passed as local state, with no drag flags.
                        v.startDragAndDrop(
                            dragData,
                            View.DragShadowBuilder(v),
                            v,
                            0
                        )

                        return true
                    }

                    // Larger moves that start no drag are still consumed; smaller ones fall
                    // through to false.
                    if (Math.abs(dx) > slop || Math.abs(dy) > slop) {
                        return true
                    }
                } else {
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!swiped.element) {
                    v.performClick()
                }
                swiped.element = false
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                // Cancel only resets the flag and still returns false.
                swiped.element = false
            }
        }
        return false
    }
}
