package com.evrevan.common.base;

import com.evrevan.wiseguard.WiseGuardApplication;

/**
 * Holds one application instance in a static field, set by the application's onCreate.
 */
public final class AppInfo {
    public static WiseGuardApplication application;

    public static void setApplication(WiseGuardApplication app) {
        application = app;
    }
}
