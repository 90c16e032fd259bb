// Stand-in for CalendarView (com.haibin.calendarview): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A month calendar: the week bar (attribute week_bar_view, a WeekBar class name) over a pager of months, each a
 * MonthView of the class the attribute month_view names (or setMonthView sets). Days outside setRange and days the
 * intercept listener blocks can't be selected; a tap on any other day selects it.
 */
public class CalendarView extends FrameLayout {

    final Calendar mCurrentDay;
    Calendar mSelectedCalendar;
    Map<String, Calendar> mSchemeDatesMap = new HashMap<>();
    final int mItemHeight;
    final int mWeekStart;
    private Class<?> mMonthViewClass;

    private int mMinYear = 1971, mMinYearMonth = 1, mMinYearDay = 1;
    private int mMaxYear = 2055, mMaxYearMonth = 12, mMaxYearDay = 31;
    /** The month on the month pager. */
    private int mShownYear, mShownMonth;
    private boolean mUpdating;

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarInterceptListener mCalendarInterceptListener;

    private final MonthViewPager mMonthPager;
    private final WeekViewPager mWeekPager;
    private final YearViewPager mYearViewPager;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GregorianCalendar today = new GregorianCalendar();
        mCurrentDay = create(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        mCurrentDay.setCurrentDay(true);
        mSelectedCalendar = create(mCurrentDay.getYear(), mCurrentDay.getMonth(), mCurrentDay.getDay());
        mShownYear = mCurrentDay.getYear();
        mShownMonth = mCurrentDay.getMonth();

        TypedArray a = attribute(context, attrs, "calendar_height");
        mItemHeight = a.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                getResources().getDisplayMetrics()));
        a.recycle();
        a = attribute(context, attrs, "week_start");
        mWeekStart = a.getInt(0, 1);
        a.recycle();
        a = attribute(context, attrs, "month_view");
        String monthView = a.getString(0);
        a.recycle();
        a = attribute(context, attrs, "week_bar_view");
        String weekBar = a.getString(0);
        a.recycle();

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        try {
            // When month_view is absent, mMonthViewClass stays null in this stub, so newMonthView
            // fails as soon as a month page is built; the library instead falls back to its
            // DefaultMonthView.
            if (monthView != null) mMonthViewClass = Class.forName(monthView);
            // Without week_bar_view this stub adds no week bar at all, whereas the library then
            // uses its plain WeekBar class.
            if (weekBar != null) {
                WeekBar bar = (WeekBar) Class.forName(weekBar).getConstructor(Context.class).newInstance(context);
                column.addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                bar.onWeekStartChange(mWeekStart);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        mMonthPager = new MonthViewPager(context, this);
        column.addView(mMonthPager, LayoutParams.MATCH_PARENT, mItemHeight * 6);
        mWeekPager = new WeekViewPager(context);
        column.addView(mWeekPager, LayoutParams.MATCH_PARENT, mItemHeight);
        mYearViewPager = new YearViewPager(context);
        column.addView(mYearViewPager, LayoutParams.MATCH_PARENT, mItemHeight * 6);
        addView(column);
        mMonthPager.setCurrentItem(indexOf(mShownYear, mShownMonth), false);
    }

    /** The value of the app's attribute [name] as a one-entry TypedArray. */
    private static TypedArray attribute(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return context.obtainStyledAttributes(attrs, new int[]{id});
    }

    static Calendar create(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    int monthCount() {
        return indexOf(mMaxYear, mMaxYearMonth) + 1;
    }

    private int indexOf(int year, int month) {
        return (year - mMinYear) * 12 + month - mMinYearMonth;
    }

    int yearAt(int position) {
        return mMinYear + (mMinYearMonth - 1 + position) / 12;
    }

    int monthAt(int position) {
        return (mMinYearMonth - 1 + position) % 12 + 1;
    }

    MonthView newMonthView() {
        try {
            return (MonthView) mMonthViewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    boolean isInRange(Calendar calendar) {
        int date = (calendar.getYear() * 100 + calendar.getMonth()) * 100 + calendar.getDay();
        return date >= (mMinYear * 100 + mMinYearMonth) * 100 + mMinYearDay
                && date <= (mMaxYear * 100 + mMaxYearMonth) * 100 + mMaxYearDay;
    }

    boolean onCalendarIntercept(Calendar calendar) {
        return mCalendarInterceptListener != null && mCalendarInterceptListener.onCalendarIntercept(calendar);
    }

    /** A page became the current one: a new month selects its first day (today in this month) and is reported. */
    void onMonthShown(int position) {
        int year = yearAt(position);
        int month = monthAt(position);
        if (mUpdating || (year == mShownYear && month == mShownMonth)) return;
        mShownYear = year;
        mShownMonth = month;
        if (mSelectedCalendar.getYear() != year || mSelectedCalendar.getMonth() != month) {
            mSelectedCalendar = year == mCurrentDay.getYear() && month == mCurrentDay.getMonth()
                    ? create(year, month, mCurrentDay.getDay()) : create(year, month, 1);
        }
        update();
        if (mMonthChangeListener != null) mMonthChangeListener.onMonthChange(year, month);
    }

    /** A tap on a day of a month page. */
    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarOutOfRange(calendar);
            return;
        }
        if (onCalendarIntercept(calendar)) return;
        mSelectedCalendar = calendar;
        if (!calendar.isCurrentMonth()) {
            mMonthPager.setCurrentItem(indexOf(calendar.getYear(), calendar.getMonth()), false);
        }
        update();
        if (mCalendarSelectListener != null) mCalendarSelectListener.onCalendarSelect(calendar, true);
    }

    /** Today's year. */
    public int getCurYear() {
        return mCurrentDay.getYear();
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return mCurrentDay.getMonth();
    }

    public int getCurDay() {
        return mCurrentDay.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthPager;
    }

    public WeekViewPager getWeekViewPager() {
        return mWeekPager;
    }

    public YearViewPager getYearViewPager() {
        return mYearViewPager;
    }

    /** Shows the day's month and selects the day, if it is in range and not intercepted. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = create(year, month, day);
        if (!isInRange(calendar) || onCalendarIntercept(calendar)) return;
        mSelectedCalendar = calendar;
        mMonthPager.setCurrentItem(indexOf(year, month), false);
        update();
    }

    public void scrollToNext() {
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1, false);
    }

    public void scrollToPre() {
        mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1, false);
    }

    /** Limits the pages and the selectable days to [min, max]. */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        mMinYear = minYear;
        mMinYearMonth = minYearMonth;
        mMinYearDay = minYearDay;
        mMaxYear = maxYear;
        mMaxYearMonth = maxYearMonth;
        mMaxYearDay = maxYearDay;
        if (!isInRange(mSelectedCalendar)) mSelectedCalendar = create(minYear, minYearMonth, minYearDay);
        int index = Math.max(0, Math.min(indexOf(mShownYear, mShownMonth), monthCount() - 1));
        mUpdating = true;
        mMonthPager.getAdapter().notifyDataSetChanged();
        mMonthPager.setCurrentItem(index, false);
        mUpdating = false;
        onMonthShown(index);
    }

    public void setMonthView(Class<?> cls) {
        mMonthViewClass = cls;
        mMonthPager.getAdapter().notifyDataSetChanged();
    }

    /** Marks the days: the map's keys are Calendar.toString(), its values carry the schemes. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDatesMap = schemeDates;
        update();
    }

    /** Redraws the month pages. */
    public void update() {
        // This stub only redraws the month pages; the library's update also refreshes its week
        // bar, week pager and year view.
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            mMonthPager.getChildAt(i).invalidate();
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mCalendarInterceptListener = listener;
    }

    public interface OnCalendarSelectListener {
        /** A tap on a day outside the range. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        /** Returns true to keep the day from being selected. */
        boolean onCalendarIntercept(Calendar calendar);
    }
}
