/*
 * Keeps the side window on the right edge while it is dragged vertically, remembers its last
 * position per orientation, and on rotation hands the distance to the screen bottom, measured
 * before relayout, to DragPositionTask.
 */
package com.evrevan.wiseguard.floatingWindow

import android.content.res.Configuration
import android.view.View
import com.hjq.window.draggable.MovingWindowDraggableRule

class CustomDraggableRule : MovingWindowDraggableRule() {

    /** 记录之前的位置 */
    data class Position(
        @JvmField
        val x : Float,
        @JvmField
        val y : Float
    )

    /** 豎屏幕的座標（之前的位置）*/
    @JvmField
    var portraitPosition : Position? = null
    /** 横屏幕的座標（之前的位置）*/
    @JvmField
    var landscapePosition : Position? = null

    /**
     * 修正橫向位置，並依當前方向記錄位置
     */
    override fun updateLocation(xPos: Float, yPos: Float) {
        // xPos is ignored; a screen width of 1080, an offset of 0 and a view width of 120 give an
        // x of 960.
        val correctedX = maxOf(screenWidth + horizontalOffset - getViewWidth(), 0).toFloat()
        val correctedY = yPos

        super.updateLocation(correctedX, correctedY)

        // An orientation other than landscape or portrait, or a missing root, leaves both saved
        // positions untouched.
        val orientation = rootLayout?.resources?.configuration?.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> landscapePosition = Position(correctedX, correctedY)
            Configuration.ORIENTATION_PORTRAIT -> portraitPosition = Position(correctedX, correctedY)

        }
    }

    override fun onScreenOrientationChange() {

        val anchor = rootLayout ?: return

        val buttonHeight = anchor.height
        val startY =  viewOnScreenY - verticalOffset
        // This is measured with the old screen size; for example, a height of 2000, a top of 1500
        // and a button of 200 leave 300, floored at 0.
        val pixelsBelowStart = maxOf(screenHeight - (startY + buttonHeight), 0)

        val task = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // 取消 Listener
                view.removeOnLayoutChangeListener(this)

                // The listener removes itself first, so only the first layout after rotation posts
                // the task, 100 ms later.
                view.postDelayed(DragPositionTask(this@CustomDraggableRule, view, pixelsBelowStart), 100)
            }
        }
        anchor.addOnLayoutChangeListener(task)

    }
}
