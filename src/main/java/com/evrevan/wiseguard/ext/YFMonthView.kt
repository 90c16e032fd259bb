package com.evrevan.wiseguard.ext

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.RequiresApi
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class YFMonthView(context: Context?) : MonthView(context) {

    var mRadius = 0

    override fun h(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        val cx = x + q / 2
        // The event marker is centred horizontally and sits 8 px above the cell's bottom edge,
        // using the same 8 px radius.
        val cy = y + p - 8
        val scheme:String? = calendar!!.g
        if (scheme?.contains("event") == true) {
            canvas?.drawCircle(
                cx.toFloat(), cy.toFloat(), 8f, h
            ) //绘制事件标记
        }
    }

    override fun i(
        canvas: Canvas?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = x + q / 2
        val cy = y + p / 2
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), i)
        // Returning the negation of hasScheme tells the caller whether to also run the scheme
        // drawing for this cell.
        return !hasScheme
    }

    override fun j(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + q / 2
        val top = y + r
        //画选中的日期
        val textPaint = if (isSelected) k
        else  if (b(calendar) && calendar!!.d && !c(calendar)) {
            if (calendar.g?.contains("video") == true) j else b
        } else { //画普通日期数字
            c
        }

        canvas!!.drawText(calendar!!.c.toString(), cx.toFloat(), top.toFloat(), textPaint)
    }


    @RequiresApi
    override fun g() {
        val radius = Math.min(q, p)
        // The selection circle fits the smaller cell side with a 4 px margin, e.g. a 100x80 cell
        // gives radius 36.
        mRadius = radius / 2 - 4
    }

}
