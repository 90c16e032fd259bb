// Stand-in for viewpagerindicator (com.zhpan.indicator): only the members this app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots, one per page, the current page drawn darker. */
public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPageSize;
    private int mCurrentPosition;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView setPageSize(int pageSize) {
        mPageSize = pageSize;
        return this;
    }

    public int getPageSize() {
        return mPageSize;
    }

    /** Redraws the dots after the page size changed. */
    public void notifyDataChanged() {
        if (mCurrentPosition >= mPageSize) mCurrentPosition = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Colours and spacing are fixed in this stub, unlike the library, where they can be set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        for (int i = 0; i < mPageSize; i++) {
            mPaint.setColor(i == mCurrentPosition ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(radius + i * radius * 3, radius, radius, mPaint);
        }
    }
}
