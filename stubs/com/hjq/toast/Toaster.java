// Stand-in for Toaster (com.hjq.toast): only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

public final class Toaster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static Application sApplication;

    private static IToastStyle<?> sToastStyle;

    /** The toast on screen, cancelled when the next one is shown. */
    private static Toast sToast;

    private Toaster() {}

    /** Must run once before any toast is shown; the style starts as a BlackToastStyle. */
    public static void init(Application application) {
        sApplication = application;
        if (sToastStyle == null) {
            sToastStyle = new BlackToastStyle();
        }
    }

    public static void setStyle(IToastStyle<?> style) {
        if (style == null) {
            return;
        }
        sToastStyle = style;
    }

    public static IToastStyle<?> getStyle() {
        return sToastStyle;
    }

    /** Shows params.text with the current style, on the main thread; empty text shows nothing. */
    public static void show(ToastParams params) {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        CharSequence text = params.text;
        if (text == null || text.length() == 0) {
            return;
        }
        // Without a duration, long texts stay longer.
        int duration = params.duration != -1 ? params.duration
                : (text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        IToastStyle<?> style = sToastStyle;
        Runnable showTask = () -> {
            if (sToast != null) {
                sToast.cancel();
            }
            View view = style.createView(sApplication);
            TextView messageView = view instanceof TextView ? (TextView) view
                    : view.findViewById(android.R.id.message);
            messageView.setText(text);
            Toast toast = new Toast(sApplication);
            toast.setView(view);
            toast.setDuration(duration);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
            toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
            toast.show();
            sToast = toast;
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showTask.run();
        } else {
            HANDLER.post(showTask);
        }
    }
}
