// Stand-in for EasyWindow (com.hjq.window): only the members this app calls.
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hjq.window.draggable.MovingWindowDraggableRule;

/**
 * A window of its own above an activity (TYPE_APPLICATION, bound to the activity's token), holding one content view.
 * It follows its activity: when the activity is destroyed the window is recycled. As a Runnable it cancels itself.
 * Made with the application instead, it is a global window over other apps (TYPE_APPLICATION_OVERLAY, which needs
 * the overlay permission) that stays until it is recycled. Every window is listed in {@link EasyWindowManager}
 * until it is recycled.
 */
public class EasyWindow<X extends EasyWindow<?>> implements Runnable {

    private static final String TAG = "EasyWindow";

    private final Context mContext;
    private final Activity mActivity;
    private final WindowLayout mRootLayout;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mWindowParams;

    private boolean mShowing;
    private boolean mRecycled;
    private MovingWindowDraggableRule mDraggableRule;
    private OnWindowLifecycleCallback mLifecycleCallback;
    private int mOrientation;
    private String mTag;

    private final Application.ActivityLifecycleCallbacks mActivityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}
        @Override public void onActivityStarted(@NonNull Activity activity) {}
        @Override public void onActivityResumed(@NonNull Activity activity) {}
        @Override public void onActivityPaused(@NonNull Activity activity) {}
        @Override public void onActivityStopped(@NonNull Activity activity) {}
        @Override public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (activity == mActivity) {
                recycle();
            }
        }
    };

    /** Tells the draggable rule when the screen turns while the window is up. */
    private final ComponentCallbacks mOrientationCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            if (newConfig.orientation == mOrientation) {
                return;
            }
            mOrientation = newConfig.orientation;
            if (mShowing && mDraggableRule != null) {
                mDraggableRule.onScreenOrientationChange();
            }
        }

        @Override
        public void onLowMemory() {}
    };

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow(Activity activity) {
        this(activity, activity, activity.getWindowManager(), WindowManager.LayoutParams.TYPE_APPLICATION);
        activity.getApplication().registerActivityLifecycleCallbacks(mActivityCallbacks);
    }

    /** A global window: shown over any app, it does not follow an activity. */
    public EasyWindow(Application application) {
        this(application, null, (WindowManager) application.getSystemService(Context.WINDOW_SERVICE),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
    }

    private EasyWindow(Context context, Activity activity, WindowManager windowManager, int type) {
        mContext = context;
        mActivity = activity;
        mRootLayout = new WindowLayout(context);
        mWindowManager = windowManager;
        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.type = type;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.gravity = Gravity.CENTER;
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mWindowParams.packageName = context.getPackageName();
        mOrientation = context.getResources().getConfiguration().orientation;
        EasyWindowManager.addWindow(this);
    }

    /** The tag that {@link EasyWindowManager} finds the window by. */
    @SuppressWarnings("unchecked")
    public X setWindowTag(String tag) {
        mTag = tag;
        return (X) this;
    }

    public String getWindowTag() {
        return mTag;
    }

    /** Width and height in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    @SuppressWarnings("unchecked")
    public X setWindowSize(int width, int height) {
        mWindowParams.width = width;
        mWindowParams.height = height;
        update();
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public X setContentView(View view) {
        mRootLayout.removeAllViews();
        mRootLayout.addView(view);
        update();
        return (X) this;
    }

    /** The view given to setContentView, or null before that. */
    public View getContentView() {
        return mRootLayout.getChildCount() == 0 ? null : mRootLayout.getChildAt(0);
    }

    /** Places the window by gravity, x and y offset in pixels. */
    @SuppressWarnings("unchecked")
    public X setWindowLocation(int gravity, int xOffset, int yOffset) {
        mWindowParams.gravity = gravity;
        mWindowParams.x = xOffset;
        mWindowParams.y = yOffset;
        update();
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public X setWindowDraggableRule(MovingWindowDraggableRule rule) {
        mDraggableRule = rule;
        if (mShowing && rule != null) {
            rule.start(this);
        }
        return (X) this;
    }

    @SuppressWarnings("unchecked")
    public X setOnWindowLifecycleCallback(OnWindowLifecycleCallback callback) {
        mLifecycleCallback = callback;
        return (X) this;
    }

    /** Hands clicks on the content's view with this id to the listener; the content must be set first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public X setOnClickListenerByView(int id, OnWindowViewClickListener<? extends View> listener) {
        View view = mRootLayout.findViewById(id);
        if (view != null) {
            OnWindowViewClickListener raw = listener;
            view.setOnClickListener(v -> raw.onClick(this, v));
        }
        return (X) this;
    }

    public Context getContext() {
        return mContext;
    }

    /** The window's root, which holds the content view. */
    public ViewGroup getRootLayout() {
        return mRootLayout;
    }

    public WindowManager getWindowManager() {
        return mWindowManager;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return mWindowParams;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** Runs the task on the main thread after delayMillis; the window's tasks are dropped when it is recycled. */
    public boolean sendTask(Runnable runnable, long delayMillis) {
        return WindowTaskHandler.getInstance().postAtTime(runnable, this, SystemClock.uptimeMillis() + Math.max(delayMillis, 0));
    }

    /** Adds the window to the activity's window manager, or updates it when it is up already. */
    public void show() {
        if (mRecycled) {
            return;
        }
        if (mShowing) {
            update();
            return;
        }
        if (mActivity != null && (mActivity.isFinishing() || mActivity.isDestroyed())) {
            return;
        }
        try {
            if (mRootLayout.getParent() != null) {
                mWindowManager.removeViewImmediate(mRootLayout);
            }
            mWindowManager.addView(mRootLayout, mWindowParams);
            mShowing = true;
            mContext.registerComponentCallbacks(mOrientationCallbacks);
            if (mDraggableRule != null) {
                mDraggableRule.start(this);
            }
        } catch (RuntimeException e) {
            // BadTokenException when the activity's window is gone, IllegalStateException when added twice
            Log.w(TAG, "show failed", e);
        }
    }

    /** Takes the window off the screen; it can be shown again. */
    public void cancel() {
        if (!mShowing) {
            return;
        }
        try {
            mWindowManager.removeViewImmediate(mRootLayout);
        } catch (RuntimeException e) {
            Log.w(TAG, "cancel failed", e);
        }
        mContext.unregisterComponentCallbacks(mOrientationCallbacks);
        WindowTaskHandler.getInstance().removeCallbacks(this);
        mShowing = false;
    }

    /** Cancels the window for good: drops its tasks and stops following the activity. */
    public void recycle() {
        if (mRecycled) {
            return;
        }
        cancel();
        mRecycled = true;
        WindowTaskHandler.getInstance().removeCallbacksAndMessages(this);
        if (mActivity != null) {
            mActivity.getApplication().unregisterActivityLifecycleCallbacks(mActivityCallbacks);
        }
        EasyWindowManager.removeWindow(this);
        if (mLifecycleCallback != null) {
            mLifecycleCallback.onWindowRecycle(this);
        }
    }

    /** Applies changed window parameters to a window that is up. */
    public void update() {
        if (!mShowing) {
            return;
        }
        try {
            mWindowManager.updateViewLayout(mRootLayout, mWindowParams);
        } catch (RuntimeException e) {
            Log.w(TAG, "update failed", e);
        }
    }

    @Override
    public void run() {
        cancel();
    }
}
