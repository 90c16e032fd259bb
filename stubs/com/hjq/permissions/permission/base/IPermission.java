// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions.permission.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.PermissionPageType;

/** One permission that can be requested. */
public interface IPermission {

    /** The permission's name, e.g. "android.permission.CAMERA". */
    @NonNull
    String getPermissionName();

    /** The key of the group the permission belongs to, e.g. "location_group"; "" for none. */
    @NonNull
    String getPermissionGroup();

    /** What the system shows while this permission is asked for. */
    @NonNull
    PermissionPageType getPermissionPageType(@NonNull Context context);
}
