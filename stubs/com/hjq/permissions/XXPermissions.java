// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    /** The interceptor class that every request uses unless it sets its own. */
    private static Class<? extends OnPermissionInterceptor> sPermissionInterceptorClass;

    /** The description class that every request uses unless it sets its own. */
    private static Class<? extends OnPermissionDescription> sPermissionDescriptionClass;

    private final Context mContext;
    private final List<IPermission> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    /** Starts a request for the given context. */
    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    /** Adds a permission to the request. */
    public XXPermissions permission(@NonNull IPermission permission) {
        mPermissions.add(permission);
        return this;
    }

    /** Tells the callback which of the permissions the app holds and which it lacks. */
    public void request(@NonNull OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : mPermissions) {
            (isGranted(mContext, permission) ? granted : denied).add(permission);
        }
        callback.onResult(granted, denied);
    }

    public static boolean isGranted(@NonNull Context context, @NonNull IPermission permission) {
        String name = permission.getPermissionName();
        if (android.Manifest.permission.SYSTEM_ALERT_WINDOW.equals(name)) {
            return Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    public static void setPermissionInterceptor(@NonNull Class<? extends OnPermissionInterceptor> clazz) {
        sPermissionInterceptorClass = clazz;
    }

    public static void setPermissionDescription(@NonNull Class<? extends OnPermissionDescription> clazz) {
        sPermissionDescriptionClass = clazz;
    }
}
