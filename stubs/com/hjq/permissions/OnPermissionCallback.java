// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Receives the granted and the denied permissions of a request. */
public interface OnPermissionCallback {

    void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList);
}
