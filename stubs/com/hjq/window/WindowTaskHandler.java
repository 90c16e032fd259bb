// Stand-in for EasyWindow (com.hjq.window): only the members this app calls.
package com.hjq.window;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler that runs the windows' tasks. */
public final class WindowTaskHandler extends Handler {

    private static volatile WindowTaskHandler sInstance;

    private WindowTaskHandler() {
        super(Looper.getMainLooper());
    }

    public static WindowTaskHandler getInstance() {
        if (sInstance == null) {
            synchronized (WindowTaskHandler.class) {
                if (sInstance == null) {
                    sInstance = new WindowTaskHandler();
                }
            }
        }
        return sInstance;
    }
}
