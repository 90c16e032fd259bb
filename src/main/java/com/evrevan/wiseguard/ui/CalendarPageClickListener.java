/*
 * Steps the calendar view forward or back by one page when clicked, choosing which pager to move
 * from what is visible. The year pager takes priority; when it is hidden, the week pager is moved
 * if it is visible and the month pager otherwise. Both branches of the switch follow the same
 * order and differ only in the sign of the step.
 */
package com.evrevan.wiseguard.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.YearViewPager;
import com.evrevan.wiseguard.databinding.LayoutCalenderViewBinding;

public final class CalendarPageClickListener implements View.OnClickListener {
    /**
     * Fixed per listener, so forward and back buttons each need their own instance.
     */
    public final  int       action;
    public final  LayoutCalenderViewBinding binding;

    public CalendarPageClickListener(LayoutCalenderViewBinding layoutCalenderViewBinding, int i) {
        this.action = i;
        this.binding = layoutCalenderViewBinding;
    }

    @Override
    public final void onClick(View view) {
        boolean yearVisible = true;
        LayoutCalenderViewBinding binding = this.binding;
        // action 0 pages forward, any other value pages back
        switch (this.action) {
            case 0:
                CalendarView calendarView = binding.yfCalendar;
                // Visibility 0 is View.VISIBLE, so the year pager is only stepped while it is
                // showing; otherwise the month or the week pager is stepped.
                if (calendarView.getYearViewPager().getVisibility() != View.VISIBLE) {
                    yearVisible = false;
                }
                if (yearVisible) {
                    YearViewPager yearViewPager = calendarView.getYearViewPager();
                    // The false argument jumps without a scroll animation; for example, item 3
                    // becomes item 4 at once.
                    yearViewPager.setCurrentItem(yearViewPager.getCurrentItem() + 1, false);
                } else if (calendarView.getWeekViewPager().getVisibility() != View.VISIBLE) {
                    MonthViewPager monthViewPager = calendarView.getMonthViewPager();
                    monthViewPager.setCurrentItem(monthViewPager.getCurrentItem() + 1, false);
                } else {
                    ViewPager viewPager = calendarView.getWeekViewPager();
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
                }
                return;
            default:
                CalendarView calendarView2 = binding.yfCalendar;
                if (calendarView2.getYearViewPager().getVisibility() != View.VISIBLE) {
                    yearVisible = false;
                }
                if (yearVisible) {
                    YearViewPager yearViewPager2 = calendarView2.getYearViewPager();
                    // ViewPager clamps an out-of-range index, so stepping back from the first page
                    // leaves it on the first page.
                    yearViewPager2.setCurrentItem(yearViewPager2.getCurrentItem() - 1, false);
                } else if (calendarView2.getWeekViewPager().getVisibility() != View.VISIBLE) {
                    MonthViewPager monthViewPager2 = calendarView2.getMonthViewPager();
                    monthViewPager2.setCurrentItem(monthViewPager2.getCurrentItem() - 1, false);
                } else {
                    ViewPager viewPager2 = calendarView2.getWeekViewPager();
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() - 1, false);
                }
                return;
        }
    }
}
