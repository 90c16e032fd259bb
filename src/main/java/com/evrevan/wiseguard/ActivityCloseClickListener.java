/*
 * Click handler that closes the bound NetImageShowActivity: kind 0, kind 1 and every other kind
 * all end in activity.finish(), so the kind value only selects among identical branches.
 */
package com.evrevan.wiseguard;

import android.app.Activity;
import android.view.View;

public final class ActivityCloseClickListener implements View.OnClickListener {
    public final int kind;

    public final NetImageShowActivity activity;

    public ActivityCloseClickListener(NetImageShowActivity netImageShowActivity, int i) {
        this.kind = i;
        this.activity = netImageShowActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
