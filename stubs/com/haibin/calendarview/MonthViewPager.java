// Stand-in for CalendarView (com.haibin.calendarview): only the members this app calls.
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** One page per month of the calendar's range, each a MonthView of the calendar's month view class. */
@SuppressLint("ViewConstructor")
public final class MonthViewPager extends ViewPager {

    MonthViewPager(Context context, final CalendarView calendarView) {
        super(context);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return calendarView.monthCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView view = calendarView.newMonthView();
                view.setup(calendarView, calendarView.yearAt(position), calendarView.monthAt(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // the range or the month view class changed: every page is built anew
                return POSITION_NONE;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                calendarView.onMonthShown(position);
            }
        });
    }
}
