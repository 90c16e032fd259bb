package com.evrevan.common.base;

import android.app.Application;

/**
 * Holds one application instance in a static field, set by the application's onCreate.
 */
public final class AppInfo {
    public static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
