package com.evrevan.wiseguard;

import android.view.View;

/**
 * One listener for several buttons on the multi-player screen, chosen by kind.
 */
public final class MultiPlayerClickListener implements View.OnClickListener {
    public final int kind;

    public final MultiPlayerActivity activity;

    public MultiPlayerClickListener(int i, MultiPlayerActivity multiPlayerActivity) {
        this.kind = i;
        this.activity = multiPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiPlayerActivity multiPlayerActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 do nothing beyond reading the activity.
                MultiPlayerActivity.Companion companion = MultiPlayerActivity.Companion;
                multiPlayerActivity.getClass();
                return;
            case 1:
                MultiPlayerActivity.Companion companion2 = MultiPlayerActivity.Companion;
                multiPlayerActivity.getClass();
                return;
            case 2:
                MultiPlayerActivity.Companion companion3 = MultiPlayerActivity.Companion;
                // Kind 2 closes the screen.
                multiPlayerActivity.finish();
                return;
            case 3:
                MultiPlayerActivity.Companion companion4 = MultiPlayerActivity.Companion;
                // Kinds 3 and 5 both open the device switch dialog; 4 and any other value open the
                // tag dialog.
                multiPlayerActivity.showSwitchDeviceDialog();
                return;
            case 4:
                MultiPlayerActivity.Companion companion6 = MultiPlayerActivity.Companion;
                multiPlayerActivity.showTagDialog();
                return;
            case 5:
                MultiPlayerActivity.Companion companion7 = MultiPlayerActivity.Companion;
                multiPlayerActivity.showSwitchDeviceDialog();
                return;
            default:
                MultiPlayerActivity.Companion companion8 = MultiPlayerActivity.Companion;
                multiPlayerActivity.showTagDialog();
                return;
        }
    }
}
