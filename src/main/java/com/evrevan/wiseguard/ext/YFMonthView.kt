/*
 * Draws month-view day cells: a circle behind the selected day, a dot under days whose scheme
 * contains "event", and the day number in a paint picked by selection, month and scheme;
 * onPreviewHook sizes the circle from the cell.
 */
package com.evrevan.wiseguard.ext

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.RequiresApi
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

class YFMonthView(context: Context?) : MonthView(context) {

    var mRadius = 0

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        val cx = x + mItemWidth / 2
        // The dot has radius 8 and is centred 8 px above the cell bottom, so it touches the bottom
        // edge; a cell height of 80 puts its centre at y+72.
        val cy = y + mItemHeight - 8
        val scheme:String? = calendar!!.scheme
        if (scheme?.contains("event") == true) {
            canvas?.drawCircle(
                cx.toFloat(), cy.toFloat(), 8f, mSchemePaint
            ) //绘制事件标记
        }
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
        return !hasScheme
    }

    override fun onDrawText(
        canvas: Canvas?,
        calendar: Calendar?,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        val top = y + mTextBaseLine
        //画选中的日期
        val textPaint = if (isSelected) mSelectTextPaint
        else  if (isInRange(calendar) && calendar!!.isCurrentMonth && !onCalendarIntercept(calendar)) {
            if (calendar.scheme?.contains("video") == true) mSchemeTextPaint else mCurMonthTextPaint
        } else { //画普通日期数字
            mOtherMonthTextPaint
        }

        canvas!!.drawText(calendar!!.day.toString(), cx.toFloat(), top.toFloat(), textPaint)
    }


    @RequiresApi
    override fun onPreviewHook() {
        val radius = Math.min(mItemWidth, mItemHeight)
        // For example, a 100×80 cell gives a minimum of 80, so the radius is 36, which leaves 4 px
        // inside the shorter side.
        mRadius = radius / 2 - 4
    }

}
