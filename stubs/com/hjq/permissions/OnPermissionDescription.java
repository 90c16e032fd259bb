// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Explains a permission request to the user before and while the system asks. */
public interface OnPermissionDescription {

    /**
     * Asked before the request: run continueRequestRunnable to go on with it, or
     * breakRequestRunnable to give it up.
     */
    void askWhetherRequestPermission(@NonNull Activity activity,
                                     @NonNull List<IPermission> requestList,
                                     @NonNull Runnable continueRequestRunnable,
                                     @NonNull Runnable breakRequestRunnable);

    /** Called when the system request starts. */
    void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<IPermission> requestList);

    /** Called when the system request has ended. */
    void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<IPermission> requestList);
}
