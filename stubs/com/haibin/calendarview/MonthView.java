// Stand-in for CalendarView (com.haibin.calendarview): only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * One month as six rows of seven days, starting on the calendar's first day of the week. Subclasses draw each
 * day: onDrawSelected and onDrawScheme under onDrawText; a tap on a day selects it through the CalendarView.
 */
public abstract class MonthView extends View {

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    /**
     * The colors and the 14sp size of these paints are fixed in this stub; the library sets its
     * month view paints from the calendar's attributes.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFE1E1E1);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = textPaint(0xFF0082FF);
    protected Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);

    private CalendarView mCalendarView;
    private int mYear;
    private int mMonth;

    public MonthView(Context context) {
        super(context);
        mSchemePaint.setColor(0xFFFF5722);
        mSelectedPaint.setColor(0xFF0082FF);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getContext().getResources().getDisplayMetrics()));
        return paint;
    }

    final void setup(CalendarView calendarView, int year, int month) {
        mCalendarView = calendarView;
        mYear = year;
        mMonth = month;
        mItemHeight = calendarView.mItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Called before the days are drawn, once the item width and height are known. */
    protected void onPreviewHook() {
    }

    /** Draws the selected day's background; returns whether its scheme is to be drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    protected boolean isInRange(Calendar calendar) {
        return mCalendarView.isInRange(calendar);
    }

    /** Whether the calendar's intercept listener blocks the day. */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mCalendarView.onCalendarIntercept(calendar);
    }

    /** The 42 days shown, with the schemes of the calendar's scheme map. */
    private List<Calendar> items() {
        GregorianCalendar date = new GregorianCalendar(mYear, mMonth - 1, 1);
        date.add(java.util.Calendar.DAY_OF_MONTH,
                -((date.get(java.util.Calendar.DAY_OF_WEEK) - mCalendarView.mWeekStart + 7) % 7));
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar calendar = CalendarView.create(date.get(java.util.Calendar.YEAR),
                    date.get(java.util.Calendar.MONTH) + 1, date.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setCurrentMonth(calendar.getYear() == mYear && calendar.getMonth() == mMonth);
            calendar.setCurrentDay(calendar.equals(mCalendarView.mCurrentDay));
            Calendar scheme = mCalendarView.mSchemeDatesMap.get(calendar.toString());
            calendar.setScheme(scheme == null ? "" : scheme.getScheme());
            items.add(calendar);
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return items;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub always makes the month six rows tall; the library can instead, depending on
        // its month view show mode, fit the height to the rows the month needs or show only the
        // current month's days.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), mItemHeight * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        List<Calendar> items = items();
        for (int d = 0; d < items.size(); d++) {
            Calendar calendar = items.get(d);
            int x = d % 7 * mItemWidth;
            int y = d / 7 * mItemHeight;
            boolean isSelected = calendar.isCurrentMonth() && calendar.equals(mCalendarView.mSelectedCalendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                if (!isSelected || onDrawSelected(canvas, calendar, x, y, true)) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int itemWidth = getWidth() / 7;
        if (event.getAction() == MotionEvent.ACTION_UP && itemWidth > 0 && mItemHeight > 0) {
            int column = Math.min((int) event.getX() / itemWidth, 6);
            int row = Math.min((int) event.getY() / mItemHeight, 5);
            if (column >= 0 && row >= 0) mCalendarView.onDayClick(items().get(row * 7 + column));
        }
        return true;
    }
}
