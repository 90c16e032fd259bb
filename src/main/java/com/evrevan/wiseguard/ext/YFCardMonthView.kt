package com.evrevan.wiseguard.ext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.RequiresApi
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * 卡片式样的月视图，即圆点直径小于item宽度
 */
class YFCardMonthView(context: Context?) : MonthView(context) {

    var mRadius = 0 // 画标记的圆的半径

    /**
     * Integer division runs before the multiply. With a minimum of 52, the radius is 52 / 5 * 2 =
     * 20, not 20.8.
     */
    @RequiresApi
    override fun g() {
        // 此处重新定义radius，确保内切
        mRadius = Math.min(q, p) / 5 * 2
        h.setStyle(Paint.Style.STROKE) //设置非填充
        h.setColor(Color.RED)
        i.setColor(Color.parseColor("#0082FF"))
        k.setColor(Color.WHITE)
        j.setColor(Color.parseColor("#FF000000"))
        b.setColor(Color.parseColor("#000000"))
        c.setColor(Color.parseColor("#000000"))
    }

    override fun h(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        // The circle is centred in the cell whose top-left corner is x, y. The canvas must not be
        // null.
        canvas!!.drawCircle((x + q / 2).toFloat(), (y + p / 2).toFloat(), mRadius.toFloat(), h)
    }

    override fun i(canvas: Canvas?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        canvas!!.drawCircle((x + q / 2).toFloat(), (y + p / 2).toFloat(), mRadius.toFloat(), i)
        return true
    }

    override fun j(
        canvas: Canvas?, calendar: Calendar?, x: Int, y: Int,
        hasScheme: Boolean, isSelected: Boolean
    ) {
        val baselineY: Float = r + y
        val cx = x + q / 2
        // The selected state takes priority over the scheme flag and always draws with k.
        if (isSelected) {
            canvas!!.drawText(calendar!!.c.toString(), cx.toFloat(), baselineY, k)
        } else if (hasScheme) {
            canvas!!.drawText(
                calendar!!.c.toString(), cx.toFloat(), baselineY, if (calendar.e
                ) l else j
            )
        } else {
            // When calendar.e is false, calendar.d chooses between b and c. g() sets both to the
            // same black.
            canvas!!.drawText(
                calendar!!.c.toString(), cx.toFloat(), baselineY, if (calendar.e
                ) l else if (calendar.d) b else c
            )
        }
    }
}
