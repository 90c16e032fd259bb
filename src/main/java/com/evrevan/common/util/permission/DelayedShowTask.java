package com.evrevan.common.util.permission;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.evrevan.common.databinding.PermissionDescriptionPopupBinding;
import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

/**
 * Queued by PermissionDescription when a request starts without a dialog: shows the description
 * of the requested permissions in a popup at the top of the activity, over the system's request.
 * The popup is kept on the description, which dismisses it when the request ends.
 */
public final class DelayedShowTask implements Runnable {

    public final @NonNull PermissionDescription description;

    public final @NonNull Activity activity;

    public final @NonNull List<IPermission> permissions;

    public DelayedShowTask(@NonNull PermissionDescription description, @NonNull Activity activity,
                           @NonNull List<IPermission> permissions) {
        this.description = description;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void run() {
        // The task runs after a delay, and by then the activity may be closing. A popup needs a
        // live window to attach to, so nothing is shown on one that is finishing or gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        String message = PermissionDescription.buildMessage(activity, permissions);
        // An empty message shows no popup and leaves any popup already on the description as it
        // is.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        PermissionDescriptionPopupBinding binding =
                PermissionDescriptionPopupBinding.inflate(LayoutInflater.from(activity), decorView, false);
        binding.tvPermissionDescriptionMessage.setText(message);

        PopupWindow popupWindow = new PopupWindow(binding.getRoot(),
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // The popup needs a background drawable for outside touches to close it on older
        // platforms; a transparent one keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Only one popup is kept per description, so a showing one is dismissed first.
        if (description.popupWindow != null && description.popupWindow.isShowing()) {
            description.popupWindow.dismiss();
        }
        // Stored before showing, so the description can dismiss this popup when the request ends.
        description.popupWindow = popupWindow;
        popupWindow.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }
}
