// Stand-in for EasyWindow (com.hjq.window): only the members this app calls.
package com.hjq.window.draggable;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.hjq.window.EasyWindow;

/** Lets the finger move the window: the window follows every move of a touch that started on it. */
public class MovingWindowDraggableRule implements View.OnTouchListener {

    private EasyWindow<?> mEasyWindow;
    private View mRootLayout;

    /** Size of the area the window moves in (the visible display frame). */
    public int screenWidth;
    public int screenHeight;
    /** Where that area starts on the screen (left and top insets). */
    public int horizontalOffset;
    public int verticalOffset;
    /** Where the window's root is on the screen. */
    public int viewOnScreenX;
    public int viewOnScreenY;

    private int mViewWidth;
    private int mViewHeight;

    private final Rect mTempRect = new Rect();
    private final int[] mTempLocation = new int[2];

    private float mViewDownX;
    private float mViewDownY;
    private float mRawDownX;
    private float mRawDownY;
    private boolean mTouchMoving;

    /** Called when the window is shown: takes the touches of its root. */
    public void start(EasyWindow<?> easyWindow) {
        mEasyWindow = easyWindow;
        mRootLayout = easyWindow.getRootLayout();
        mRootLayout.setOnTouchListener(this);
        mRootLayout.post(this::onScreenRotateInfluenceCoordinateChange);
    }

    public View getRootLayout() {
        return mRootLayout;
    }

    public int getViewWidth() {
        return mViewWidth;
    }

    public int getViewHeight() {
        return mViewHeight;
    }

    public void refreshWindowInfo() {
        if (mRootLayout == null) {
            return;
        }
        mRootLayout.getWindowVisibleDisplayFrame(mTempRect);
        screenWidth = mTempRect.right - mTempRect.left;
        screenHeight = mTempRect.bottom - mTempRect.top;
        horizontalOffset = mTempRect.left;
        verticalOffset = mTempRect.top;
    }

    public void refreshViewInfo() {
        if (mRootLayout == null) {
            return;
        }
        mViewWidth = mRootLayout.getWidth();
        mViewHeight = mRootLayout.getHeight();
    }

    public void refreshLocationCoordinate() {
        if (mRootLayout == null) {
            return;
        }
        mRootLayout.getLocationOnScreen(mTempLocation);
        viewOnScreenX = mTempLocation[0];
        viewOnScreenY = mTempLocation[1];
    }

    /** Screen size, view size and position are read again once a rotation has settled. */
    public void onScreenRotateInfluenceCoordinateChange() {
        refreshWindowInfo();
        refreshViewInfo();
        refreshLocationCoordinate();
    }

    /** The screen turned while the window is up: measure again after the next layout. */
    public void onScreenOrientationChange() {
        if (mRootLayout == null) {
            return;
        }
        mRootLayout.postDelayed(this::onScreenRotateInfluenceCoordinateChange, 100);
    }

    /** Moves the window's top left corner to x, y inside the visible display frame. */
    public void updateLocation(float x, float y) {
        if (mEasyWindow == null) {
            return;
        }
        WindowManager.LayoutParams params = mEasyWindow.getWindowParams();
        int screenGravity = Gravity.TOP | Gravity.START;
        if (params.gravity == screenGravity && params.x == (int) x && params.y == (int) y) {
            return;
        }
        params.gravity = screenGravity;
        params.x = (int) x;
        params.y = (int) y;
        mEasyWindow.update();
        refreshLocationCoordinate();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                refreshWindowInfo();
                refreshViewInfo();
                mViewDownX = event.getX();
                mViewDownY = event.getY();
                mRawDownX = event.getRawX();
                mRawDownY = event.getRawY();
                mTouchMoving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mTouchMoving) {
                    int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                    mTouchMoving = Math.abs(event.getRawX() - mRawDownX) > touchSlop
                            || Math.abs(event.getRawY() - mRawDownY) > touchSlop;
                }
                if (mTouchMoving) {
                    float x = Math.max(event.getRawX() - horizontalOffset - mViewDownX, 0);
                    float y = Math.max(event.getRawY() - verticalOffset - mViewDownY, 0);
                    updateLocation(x, y);
                }
                break;
            default:
                break;
        }
        return mTouchMoving;
    }
}
