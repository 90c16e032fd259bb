// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;
import com.hjq.permissions.permission.special.SystemAlertWindowPermission;

import java.util.HashMap;
import java.util.Map;

/** The permissions the app asks for, one object per permission name. */
public final class PermissionLists {

    private static final Map<String, IPermission> PERMISSION_CACHE = new HashMap<>();

    private PermissionLists() {}

    @NonNull
    public static IPermission getSystemAlertWindowPermission() {
        IPermission permission = PERMISSION_CACHE.get(Manifest.permission.SYSTEM_ALERT_WINDOW);
        if (permission == null) {
            permission = new SystemAlertWindowPermission();
            PERMISSION_CACHE.put(permission.getPermissionName(), permission);
        }
        return permission;
    }

    @NonNull
    public static IPermission getRecordAudioPermission() {
        IPermission permission = PERMISSION_CACHE.get(Manifest.permission.RECORD_AUDIO);
        if (permission == null) {
            permission = new StandardDangerousPermission(Manifest.permission.RECORD_AUDIO, null, Build.VERSION_CODES.M);
            PERMISSION_CACHE.put(permission.getPermissionName(), permission);
        }
        return permission;
    }
}
