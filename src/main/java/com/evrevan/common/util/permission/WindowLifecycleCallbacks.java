/*
 * Acts on activity lifecycle callbacks only when the held activity is destroyed: it dismisses that
 * activity's dialog if it is still showing, then unregisters itself so it runs once. The other six
 * callbacks are empty.
 */
package com.evrevan.common.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dismisses the permission description dialog when its activity is destroyed, so the dialog's
 * window does not leak, then unregisters itself from where PermissionDescription registered it.
 */
public final class WindowLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * The activity this listener watches, matched by reference, not by equality.
     */
    public final @NonNull Activity activity;

    public final @NonNull AlertDialog dialog;

    public WindowLifecycleCallbacks(@NonNull Activity activity, @NonNull AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity destroyedActivity) {
        // Before Q the application reports every activity, so others are skipped.
        if (destroyedActivity != activity) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Unregistration must match registration: activities accept lifecycle callbacks from Q
        // onwards, so the listener leaves the activity there and the application before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.unregisterActivityLifecycleCallbacks(this);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Only destruction matters here, so the remaining callbacks do nothing.
     */
    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
