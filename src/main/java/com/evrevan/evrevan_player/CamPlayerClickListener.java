/*
 * Click handler for the live camera player that chooses its action by kind. Kind 0 builds and
 * shows a tip dialog from dialog_cam_player_tip, and other kinds show no dialog. The dialog's
 * close text view gets a DialogClickListener bound to the same dialog.
 */
package com.evrevan.evrevan_player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evrevan.common.player.DialogClickListener;

public final class CamPlayerClickListener implements View.OnClickListener {
    public final int kind;

    public final EvreVanLiveCamPlayer player;

    public CamPlayerClickListener(EvreVanLiveCamPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog = new Dialog(player.getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_cam_player_tip);
                // The transparent window background and wrap-content size let the dialog take its
                // look and size from the tip layout alone; a null window skips these steps without
                // failing.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                TextView textView = dialog.findViewById(R.id.tv_dialog_close);
                // If the layout has no tv_dialog_close view, the dialog still shows but has no
                // close handler attached.
                if (textView != null) {
                    textView.setOnClickListener(new DialogClickListener(dialog, 2));
                }
                dialog.show();
                return;
            default:
                player.getStateListener();
                return;
        }
    }
}
