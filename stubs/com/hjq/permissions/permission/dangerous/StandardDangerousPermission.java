// Stand-in for XXPermissions (com.hjq.permissions): only the members this app calls.
package com.hjq.permissions.permission.dangerous;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.permission.PermissionChannel;
import com.hjq.permissions.permission.PermissionPageType;
import com.hjq.permissions.permission.base.IPermission;

import java.util.Collections;
import java.util.List;

/** A runtime permission that the system asks for in its own dialog. */
public class StandardDangerousPermission implements IPermission {

    @NonNull
    private final String mPermissionName;

    @NonNull
    private final String mPermissionGroup;

    /** The Android version that made it a runtime permission; below it, it is granted at install. */
    private final int mFromAndroidVersion;

    public StandardDangerousPermission(@NonNull String permissionName, @Nullable String permissionGroup,
                                       int fromAndroidVersion) {
        mPermissionName = permissionName;
        mPermissionGroup = permissionGroup != null ? permissionGroup : "";
        mFromAndroidVersion = fromAndroidVersion;
    }

    @NonNull
    @Override
    public String getPermissionName() {
        return mPermissionName;
    }

    @NonNull
    @Override
    public String getPermissionGroup() {
        return mPermissionGroup;
    }

    @NonNull
    @Override
    public PermissionPageType getPermissionPageType(@NonNull Context context) {
        return PermissionPageType.TRANSPARENT_ACTIVITY;
    }

    @NonNull
    @Override
    public PermissionChannel getPermissionChannel(@NonNull Context context) {
        return PermissionChannel.REQUEST_PERMISSIONS;
    }

    @Override
    public boolean isGrantedPermission(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < mFromAndroidVersion) {
            return true;
        }
        return context.checkSelfPermission(mPermissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /** Once the system stops asking, the app's details page is where the user can grant it. */
    @NonNull
    @Override
    public List<Intent> getPermissionSettingIntents(@NonNull Context context) {
        return Collections.singletonList(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName())));
    }
}
