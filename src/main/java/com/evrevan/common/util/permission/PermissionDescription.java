/*
 * Implements OnPermissionDescription to explain permissions around a request.
 * askWhetherRequestPermission picks a window type. For dialog, it shows a non-cancelable
 * AlertDialog built from buildMessage, with its confirm button wired to a PositiveClickListener
 * made from callback. For popup, it runs callback at once, and onRequestPermissionStart then posts
 * a DelayedShowTask 350 ms later on the shared main-thread handler. onRequestPermissionEnd cancels
 * this instance's pending posts and dismisses any popup or dialog still showing. windowType,
 * popupWindow and dialog are per-instance state carried across these calls.
 */
package com.evrevan.common.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evrevan.common.R;
import com.hjq.permissions.OnPermissionDescription;
import com.hjq.permissions.permission.PermissionPageType;
import com.hjq.permissions.permission.base.IPermission;


import java.util.ArrayList;
import java.util.List;

public final class PermissionDescription implements OnPermissionDescription {


    /**
     * Chosen in landscape on screens under 9 inches, or when any requested permission opens an
     * opaque activity page.
     */
    private final static int WINDOW_TYPE_DIALOG = 0;
    /**
     * Chosen otherwise: callback runs at once and onRequestPermissionStart queues a
     * DelayedShowTask.
     */
    private final static int WINDOW_TYPE_POPUP = 1;


    /**
     * Milliseconds between onRequestPermissionStart() being called and DelayedShowTask running.
     */
    private final static int DELAY_SHOW_TIME = 350;


    /**
     * Static and shared by all instances. Posts are tagged with token so onRequestPermissionEnd() removes only this
     * instance's tasks.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Written by askWhetherRequestPermission() and read by onRequestPermissionStart(), so the latter acts on the latest decision.
     */
    public int windowType = WINDOW_TYPE_DIALOG;

    /**
     * Dismissed and cleared by onRequestPermissionEnd when it is showing.
     */
    public @Nullable PopupWindow popupWindow;

    /**
     * The last dialog built here; a new ask dismisses a showing one first, and
     * onRequestPermissionEnd dismisses it too.
     */
    public @Nullable AlertDialog dialog;


    /**
     * Compared only by identity, which makes it a tag no other instance can match.
     */
    public final @NonNull Object token = new Object();

    /**
     * Builds one line per distinct label: the label text, the colon string, then the description,
     * or nothing after the colon when no description is mapped. Permissions without a usable label
     * are skipped and repeated lines are dropped, so two permissions that both resolve to
     * location_group yield one line. Lines are joined with newlines, and an empty list gives an
     * empty string.
     */
    public static @NonNull String buildMessage(@NonNull Activity activity, @NonNull List<IPermission> permissions) {

        ArrayList<String> permissionTextList = new ArrayList<>();
        for (IPermission permission : permissions) {
            // 权限容错，防止出现空指针
            Integer labelRes = PermissionConverter.getLabelRes(activity, permission);
            String permissionText = "";
            if (labelRes != null && 0 != labelRes) {
                permissionText += activity.getString(labelRes);
                Integer descriptionRes = PermissionConverter.resToDescriptionRes.get(labelRes);
                permissionText = new StringBuilder(permissionText)
                        .append(activity.getString(R.string.common_permission_colon))
                        .append(descriptionRes != null && 0 != descriptionRes ? activity.getString(descriptionRes) : "")
                        .toString();
            }
            if (TextUtils.isEmpty(permissionText) || permissionTextList.contains(permissionText)) {
                continue;
            }
            permissionTextList.add(permissionText);
        }

        StringBuilder builder = new StringBuilder();
        for (String permissionText : permissionTextList) {
            if (TextUtils.isEmpty(permissionText)) {
                continue;
            }
            // The newline goes only between entries, never before the first.
            if (0 == builder.length()) {
                builder.append(permissionText);
            } else {
                builder.append("\n").append(permissionText);
            }
        }
        return builder.toString();
    }

    @Override
    public final void askWhetherRequestPermission(@NonNull Activity activity, @NonNull List<IPermission> permissions, @NonNull Runnable callback, @NonNull Runnable breakRequestRunnable) {
        // Leaving this block by break keeps the dialog choice and skips the popup checks below.
        calculateScreenInches:
        {
            // 横屏且屏幕对角线小于 9 英寸时使用弹窗说明
            int orientation = activity.getResources().getConfiguration().orientation;
            if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                // Stays 0 when there is no default display, which counts as under 9 inches and
                // picks the dialog.
                double screenInches = 0;
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    Point point = new Point();
                    display.getRealSize(point);
                    // Pixels over dpi give inches per axis; for example, 2400x1080 at 400 dpi
                    // gives 6.0 and 2.7, a diagonal of sqrt(36 + 7.29), about 6.58, so a dialog is
                    // used.
                    double x = Math.pow(point.x / metrics.xdpi, 2);
                    double y = Math.pow(point.y / metrics.ydpi, 2);
                    screenInches = Math.sqrt(x + y);
                }
                if (screenInches < 9) {
                    windowType = WINDOW_TYPE_DIALOG;
                    break calculateScreenInches;
                }
            }
            windowType = WINDOW_TYPE_POPUP;
            // There is no break, so any one permission with an opaque activity page switches back
            // to the dialog.
            for (IPermission permission : permissions) {
                if (permission.getPermissionPageType(activity) == PermissionPageType.OPAQUE_ACTIVITY) {
                    windowType = WINDOW_TYPE_DIALOG;
                }
            }
        }

        if (windowType == WINDOW_TYPE_POPUP) {
            // No dialog is shown here; onRequestPermissionStart() later queues the delayed task for this state.
            callback.run();
            return;
        }
        CharSequence title = activity.getString(R.string.common_permission_description_title);
        CharSequence message = buildMessage(activity, permissions);
        CharSequence confirm = activity.getString(R.string.common_permission_confirm);

        DialogInterface.OnClickListener listener = new PositiveClickListener(callback);

        // Only one dialog per instance is kept: a still-showing one is dismissed before its
        // replacement.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        // A finishing or destroyed activity gets no dialog, and callback does not run on this
        // path.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // setCancelable(false) means back presses and outside taps do not close the dialog, so the
        // confirm button is how the user continues.
        if (activity instanceof AppCompatActivity) {
            this.dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(confirm, listener)
                    .create();
        } else {
            this.dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(confirm, listener)
                    .create();
        }

        this.dialog.show();
        Application.ActivityLifecycleCallbacks lifecycleCallbacks =
                new WindowLifecycleCallbacks(activity, this.dialog);

        // Activity.registerActivityLifecycleCallbacks exists from API 29 (Q); earlier levels
        // register on the Application instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    @Override
    public final void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        // Cancelling first means a DelayedShowTask still waiting out its 350 ms cannot run after
        // the request has ended.
        handler.removeCallbacksAndMessages(token);

        // Each window is dismissed and cleared only if it is still showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    @Override
    public final void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        // Only queues when askWhetherRequestPermission() chose to let the request run directly.
        if (windowType != WINDOW_TYPE_POPUP) {
            return;
        }

        Runnable runnable = new DelayedShowTask(this, activity, permissions);

        // Example: posted at uptime 10000 ms, it runs at 10350 ms unless onRequestPermissionEnd
        // removes it first.
        handler.postAtTime(runnable, token, SystemClock.uptimeMillis() + DELAY_SHOW_TIME);
    }








}
