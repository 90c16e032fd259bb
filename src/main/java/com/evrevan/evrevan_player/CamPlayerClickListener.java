package com.evrevan.evrevan_player;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evrevan.common.player.DialogClickListener;

/**
 * Click handler for the cam player; kind 0 opens a dialog, any other value only reads the state
 * listener.
 */
public final class CamPlayerClickListener implements View.OnClickListener {
    public final int kind;

    public final EvreVanLiveCamPlayer player;

    public CamPlayerClickListener(EvreVanLiveCamPlayer evreVanLiveCamPlayer, int i) {
        this.kind = i;
        this.player = evreVanLiveCamPlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EvreVanLiveCamPlayer evreVanLiveCamPlayer = this.player;
        switch (this.kind) {
            case 0:
                int i = EvreVanLiveCamPlayer.NO_ERROR_CODE;
                evreVanLiveCamPlayer.getClass();
                Dialog dialog = new Dialog(evreVanLiveCamPlayer.getContext());
                // Feature 1 removes the title bar, so only the content layout shows.
                dialog.requestWindowFeature(1);
                dialog.setContentView(2131492990);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent background and wrap-content size let the layout define the
                    // dialog's look.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    window2.setLayout(-2, -2);
                }
                TextView textView = (TextView) dialog.findViewById(2131297308);
                if (textView != null) {
                    // The text view may be missing from the layout, in which case the dialog has
                    // no close handler.
                    textView.setOnClickListener(new DialogClickListener(dialog, 2));
                }
                dialog.show();
                return;
            default:
                int i2 = EvreVanLiveCamPlayer.NO_ERROR_CODE;
                evreVanLiveCamPlayer.getStateListener();
                return;
        }
    }
}
