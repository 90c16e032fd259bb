package com.evrevan.wiseguard.ext

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class YFCalendarSelectListener : CalendarView.OnCalendarSelectListener {
    override fun a(calendar: Calendar?) {
        if (calendar != null) {
            // Pads single-digit values with a leading zero, so 7 becomes "07".
            val month = (if (calendar.b >= 10) calendar.b.toString() else "0" + calendar.b).toString()
            val day = if (calendar.c >= 10) calendar.c.toString() else "0" + calendar.c //日
        }
        throw NullPointerException()
    }

}
