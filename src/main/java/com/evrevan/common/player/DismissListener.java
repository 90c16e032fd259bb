package com.evrevan.common.player;

import android.content.DialogInterface;

import com.evrevan.wiseguard.ui.GuardNewLiveFragment;

/**
 * Dismiss handler of a dialog; kind 2 is the live tab's event detail sheet, which the fragment forgets
 * once it is closed.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public final Object owner;

    public DismissListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 2:
                // For kind 2 the owner must be a GuardNewLiveFragment, or the cast throws. Both
                // references are dropped, so the closed sheet is not held.
                GuardNewLiveFragment fragment = (GuardNewLiveFragment) this.owner;
                fragment.eventDetailDialog = null;
                fragment.setEventDetailBinding(null);
                return;
            default:
                return;
        }
    }
}
