/*
 * Click handler for MultiPlayerActivity routed by kind. Kind 2 finishes the activity, and kinds 3
 * and 5 open the device switch dialog. Kind 4 and every value above 5 or below 0 open the tag
 * dialog.
 */
package com.evrevan.wiseguard;

import android.view.View;

public final class MultiPlayerClickListener implements View.OnClickListener {
    public final int kind;

    public final MultiPlayerActivity activity;

    /**
     * Unlike the other listeners here, this constructor takes the kind first and the activity
     * second.
     */
    public MultiPlayerClickListener(int i, MultiPlayerActivity multiPlayerActivity) {
        this.kind = i;
        this.activity = multiPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MultiPlayerActivity multiPlayerActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 do nothing.
                return;
            case 1:
                return;
            case 2:
                multiPlayerActivity.finish();
                return;
            case 3:
                multiPlayerActivity.showSwitchDeviceDialog();
                return;
            case 4:
                multiPlayerActivity.showTagDialog();
                return;
            case 5:
                multiPlayerActivity.showSwitchDeviceDialog();
                return;
            default:
                multiPlayerActivity.showTagDialog();
                return;
        }
    }
}
