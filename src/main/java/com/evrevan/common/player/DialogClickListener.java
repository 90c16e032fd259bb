package com.evrevan.common.player;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler inside a player dialog; kind 2 is the close button, which dismisses the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;

    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 2 makes a click do nothing.
        switch (this.kind) {
            case 2:
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
