// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

public final class XXPermissions {

    /** The interceptor class that every request uses unless it sets its own. */
    private static Class<? extends OnPermissionInterceptor> sPermissionInterceptorClass;

    /** The description class that every request uses unless it sets its own. */
    private static Class<? extends OnPermissionDescription> sPermissionDescriptionClass;

    private XXPermissions() {}

    public static void setPermissionInterceptor(@NonNull Class<? extends OnPermissionInterceptor> clazz) {
        sPermissionInterceptorClass = clazz;
    }

    public static void setPermissionDescription(@NonNull Class<? extends OnPermissionDescription> clazz) {
        sPermissionDescriptionClass = clazz;
    }
}
