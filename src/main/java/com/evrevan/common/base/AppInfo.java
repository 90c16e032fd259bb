package com.evrevan.common.base;

import com.evrevan.wiseguard.WiseGuardApplication;

/**
 * Holds one application instance in a static field; nothing here sets it, so it is null until
 * assigned.
 */
public final class AppInfo {
    public static WiseGuardApplication application;
}
