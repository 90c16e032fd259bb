/*
 * A calendar selection listener that builds two-digit month and day strings for a selected day
 * that is not null.
 */
package com.evrevan.wiseguard.ext

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class YFCalendarSelectListener : CalendarView.OnCalendarSelectListener {
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (calendar != null) {
            // Values below 10 get a leading zero: month 3 gives "03", and 12 stays "12".
            val month = (if (calendar.month >= 10) calendar.month.toString() else "0" + calendar.month).toString()
            val day = if (calendar.day >= 10) calendar.day.toString() else "0" + calendar.day //日
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

}
