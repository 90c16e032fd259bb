package com.evrevan.wiseguard.floatingWindow

import android.content.res.Configuration
import android.view.View
import com.hjq.window.draggable.MovingWindowDraggableRule

class CustomDraggableRule : MovingWindowDraggableRule() {

    /** 记录之前的位置 */
    data class Position(
        val x : Float,
        val y : Float
    )

    /** 豎屏幕的座標（之前的位置）*/
    var portraitPosition : Position? = null
    /** 横屏幕的座標（之前的位置）*/
    var landscapePosition : Position? = null

    /**
     * 修正橫向位置，並依當前方向記錄位置
     */
    override fun l(xPos: Float, yPos: Float) {
        // The requested xPos is ignored; x is always recomputed and clamped so it is never
        // negative.
        val correctedX = maxOf(d + h - e(), 0).toFloat()
        val correctedY = yPos

        super.l(correctedX, correctedY)

        // The position is stored only for landscape or portrait; any other orientation leaves both
        // stored values unchanged.
        val orientation = b?.resources?.configuration?.orientation
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> landscapePosition = Position(correctedX, correctedY)
            Configuration.ORIENTATION_PORTRAIT -> portraitPosition = Position(correctedX, correctedY)

        }
    }

    override fun g() {

        val anchor = b ?: return

        val buttonHeight = anchor.height
        val startY =  g - i
        // The gap below the button's starting position is clamped at zero so that the task never
        // gets a negative offset.
        val pixelsBelowStart = maxOf(e - (startY + buttonHeight), 0)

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

                // The listener removes itself first, so the position task runs once, after the
                // next layout and a further 100 ms.
                view.postDelayed(DragPositionTask(this@CustomDraggableRule, view, pixelsBelowStart), 100)
            }
        }
        anchor.addOnLayoutChangeListener(task)

    }
}
