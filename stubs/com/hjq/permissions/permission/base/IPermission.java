// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.PermissionChannel;
import com.hjq.permissions.permission.PermissionPageType;

import java.util.List;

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

    /** How the permission is asked for: the system's request, or a settings page. */
    @NonNull
    PermissionChannel getPermissionChannel(@NonNull Context context);

    /** Whether the app holds the permission now. */
    boolean isGrantedPermission(@NonNull Context context);

    /** The pages where the user can grant the permission, the first one preferred. */
    @NonNull
    List<Intent> getPermissionSettingIntents(@NonNull Context context);
}
