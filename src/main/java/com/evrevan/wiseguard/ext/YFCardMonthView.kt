/*
 * A month view for the haibin CalendarView library that draws each day cell as text with a circle
 * behind it. onPreviewHook sets the circle radius from the cell size and sets the paint colours.
 * The draw callbacks then use that radius and those paints for each cell, with x and y as the
 * cell's top-left corner. Marked days get a red ring, and the selected day gets a blue circle with
 * white text.
 */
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
     * Integer division runs before the multiply: a 100 by 80 cell gives 80 / 5 * 2 = 32, so the
     * circle is 64 pixels across, inside the smaller side.
     */
    @RequiresApi
    override fun onPreviewHook() {
        // 此处重新定义radius，确保内切
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2
        mSchemePaint.setStyle(Paint.Style.STROKE) //设置非填充
        mSchemePaint.setColor(Color.RED)
        mSelectedPaint.setColor(Color.parseColor("#0082FF"))
        mSelectTextPaint.setColor(Color.WHITE)
        mSchemeTextPaint.setColor(Color.parseColor("#FF000000"))
        mCurMonthTextPaint.setColor(Color.parseColor("#000000"))
        mOtherMonthTextPaint.setColor(Color.parseColor("#000000"))
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        // The circle is centred in the cell, so a radius of at most two fifths of the smaller side
        // keeps the ring inside it.
        canvas!!.drawCircle((x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(), mRadius.toFloat(), mSchemePaint)
    }

    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        canvas!!.drawCircle((x + mItemWidth / 2).toFloat(), (y + mItemHeight / 2).toFloat(), mRadius.toFloat(), mSelectedPaint)
        return true
    }

    override fun onDrawText(
        canvas: Canvas?, calendar: Calendar?, x: Int, y: Int,
        hasScheme: Boolean, isSelected: Boolean
    ) {
        // mTextBaseLine is relative to the cell, so the cell's y is added.
        val baselineY: Float = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        // The selected state takes priority over the scheme flag and always draws with mSelectTextPaint.
        if (isSelected) {
            canvas!!.drawText(calendar!!.day.toString(), cx.toFloat(), baselineY, mSelectTextPaint)
        } else if (hasScheme) {
            canvas!!.drawText(
                calendar!!.day.toString(), cx.toFloat(), baselineY, if (calendar.isCurrentDay
                ) mCurDayTextPaint else mSchemeTextPaint
            )
        } else {
            // When isCurrentDay is false, isCurrentMonth picks the month paint; onPreviewHook sets both to the
            // same black.
            canvas!!.drawText(
                calendar!!.day.toString(), cx.toFloat(), baselineY, if (calendar.isCurrentDay
                ) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
