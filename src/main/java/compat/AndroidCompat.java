package compat;

import android.bluetooth.le.ScanFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c_2;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;

/**
 * Static wrappers for platform APIs from newer Android levels.
 */
public final class AndroidCompat {

    public static ScanFilter.Builder withAdvertisingDataType(ScanFilter.Builder builder) {
        return builder.setAdvertisingDataType(8);
    }

    public static PackageManager.PackageInfoFlags getPermissionInfoFlags() {
        // Asks for package info carrying requested permissions.
        return PackageManager.PackageInfoFlags.of(4096L);
    }

    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object object) {
        return (OnBackInvokedCallback) object;
    }

    public static ArrayList getRequestPermissions(Bundle bundle) {
        // The typed getter checks each item is an IPermission; the key must match the one written
        // into the bundle.
        return bundle.getParcelableArrayList("request_permissions", IPermission.class);
    }

    public static void registerBackInvokedCallback(OnBackInvokedDispatcher dispatcher, c_2 callback) {
        // Registers at the default priority, so the callback competes with others at that level.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
