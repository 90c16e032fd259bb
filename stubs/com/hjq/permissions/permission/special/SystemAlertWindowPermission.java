// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions.permission.special;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.PermissionChannel;
import com.hjq.permissions.permission.PermissionPageType;
import com.hjq.permissions.permission.base.IPermission;

import java.util.Collections;
import java.util.List;

/** Drawing over other apps: granted by the user on the system's overlay settings page. */
public class SystemAlertWindowPermission implements IPermission {

    @NonNull
    @Override
    public String getPermissionName() {
        return Manifest.permission.SYSTEM_ALERT_WINDOW;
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

    @NonNull
    @Override
    public PermissionChannel getPermissionChannel(@NonNull Context context) {
        return PermissionChannel.START_ACTIVITY_FOR_RESULT;
    }

    @Override
    public boolean isGrantedPermission(@NonNull Context context) {
        // This stub calls Settings.canDrawOverlays on every Android version, unlike XXPermissions,
        // which treats the permission as granted below Android 6, where that method does not
        // exist.
        return Settings.canDrawOverlays(context);
    }

    @NonNull
    @Override
    public List<Intent> getPermissionSettingIntents(@NonNull Context context) {
        return Collections.singletonList(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName())));
    }
}
