// Stand-in for EasyWindow (com.hjq.window): only the members this app calls.
package com.hjq.window;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The window's root: its touch listener (the draggable rule) sees every touch first and takes it once it drags. */
final class WindowLayout extends FrameLayout {

    private OnTouchListener mOnTouchListener;

    WindowLayout(Context context) {
        super(context);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        super.setOnTouchListener(listener);
        mOnTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mOnTouchListener != null && mOnTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
