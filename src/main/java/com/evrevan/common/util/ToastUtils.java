/*
 * Shows a short toast through Toaster unless the message contains token in any letter case.
 */
package com.evrevan.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;

import java.util.Locale;

public final class ToastUtils{

    public static final int LENGTH_SHORT;

    static {
        LENGTH_SHORT = Toast.LENGTH_SHORT;
        new Handler(Looper.getMainLooper());
    }

   
    public static void show(CharSequence message) {
        // Example: Invalid TOKEN lowercases to invalid token, which contains token, so no toast is
        // shown; a null message throws.
        if (!message.toString().toLowerCase(Locale.ROOT).contains("token")) {
            ToastParams params = new ToastParams();
            {
                params.text = message;
                params.duration = ToastUtils.LENGTH_SHORT;

            }
            Toaster.show(params);
        }
    }


    
}
