// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions.permission;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

/** The permissions the library knows, one getter each. */
public final class PermissionLists {

    private PermissionLists() {}

    /** Drawing over other apps (floating windows): granted in the system settings page. */
    @NonNull
    public static IPermission getSystemAlertWindowPermission() {
        return new IPermission() {
            @NonNull
            @Override
            public String getPermissionName() {
                return android.Manifest.permission.SYSTEM_ALERT_WINDOW;
            }

            @NonNull
            @Override
            public String getPermissionGroup() {
                return "";
            }

            @NonNull
            @Override
            public PermissionPageType getPermissionPageType(@NonNull Context context) {
                return PermissionPageType.OPAQUE_ACTIVITY;
            }
        };
    }
}
