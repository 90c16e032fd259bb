// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/** Sees the outcome of every permission request before the caller's callback does. */
public interface OnPermissionInterceptor {

    /**
     * Called when a request has ended (skipRequest: nothing had to be asked). An override that
     * still wants the caller to hear the result passes it to the callback itself.
     */
    default void onRequestPermissionEnd(@NonNull Activity activity, boolean skipRequest,
                                        @NonNull List<IPermission> requestList,
                                        @NonNull List<IPermission> grantedList,
                                        @NonNull List<IPermission> deniedList,
                                        @Nullable OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onResult(grantedList, deniedList);
    }
}
