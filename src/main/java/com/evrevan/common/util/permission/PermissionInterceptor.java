package com.evrevan.common.util.permission;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrevan.common.R;
import com.evrevan.common.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.permission.base.IPermission;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Set on XXPermissions for every request: hands the result to the caller's callback, then tells
 * the user in a toast which permissions were denied (by the labels PermissionConverter knows).
 */
public final class PermissionInterceptor implements OnPermissionInterceptor {

    @Override
    public final void onRequestPermissionEnd(@NonNull Activity activity, boolean skipRequest,
                                             @NonNull List<IPermission> requestList,
                                             @NonNull List<IPermission> grantedList,
                                             @NonNull List<IPermission> deniedList,
                                             @Nullable OnPermissionCallback callback) {
        if (callback != null) {
            // The caller's callback runs first and on every result, whether or not anything was
            // denied. The toast only follows it.
            callback.onResult(grantedList, deniedList);
        }
        if (deniedList.isEmpty()) {
            return;
        }
        // One name per label; a permission without a label is named by its permission name.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (IPermission permission : deniedList) {
            Integer labelRes = PermissionConverter.getLabelRes(activity, permission);
            // Zero is never a valid resource id, so null or non-positive counts as no label.
            names.add(labelRes != null && 0 < labelRes
                    ? activity.getString(labelRes) : permission.getPermissionName());
        }
        // The names are joined as "A, B" into the hint string's argument.
        ToastUtils.show(activity.getString(R.string.common_permission_fail_hint, TextUtils.join(", ", names)));
    }
}
