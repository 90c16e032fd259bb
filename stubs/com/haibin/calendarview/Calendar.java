// Stand-in for CalendarView (com.haibin.calendarview): only the members this app calls.
package com.haibin.calendarview;

import android.text.TextUtils;

import java.io.Serializable;

/** One day of the calendar; its key in a scheme map is toString(), yyyyMMdd. */
public final class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** Whether the day belongs to the month of the page it is drawn on. */
    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.isCurrentMonth = currentMonth;
    }

    /** Whether the day is today. */
    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.isCurrentDay = currentDay;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /**
     * Only the scheme string counts in this stub; the library's Calendar also counts a non-empty
     * list of schemes.
     */
    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar other = (Calendar) o;
        return other.year == year && other.month == month && other.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
