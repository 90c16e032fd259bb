// Stand-in for CalendarView (com.haibin.calendarview): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** The one-week pager of the library; this stand-in shows months only, so it stays hidden and empty. */
public final class WeekViewPager extends ViewPager {

    WeekViewPager(Context context) {
        super(context);
        setVisibility(GONE);
    }
}
