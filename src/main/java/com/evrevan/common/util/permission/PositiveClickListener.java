package com.evrevan.common.util.permission;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * The confirm button of the permission description dialog: closes the dialog, then lets the
 * permission request go on.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {

    public final @NonNull Runnable callback;

    public PositiveClickListener(@NonNull Runnable callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog closes before the request goes on, so anything the callback shows is not left
        // under it.
        dialog.dismiss();
        callback.run();
    }
}
