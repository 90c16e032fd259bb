/*
 * Binds an item_guard_record_time_only layout: a ConstraintLayout root with a TextView guard_time
 * and a plain View line_head. The inflate overloads build the view tree and hand its root to bind.
 * bind finds both children in order and throws naming the first one that is missing. The field
 * names match those in ItemGuardRecordBinding, but the two classes share no type and must be used
 * separately.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class ItemGuardRecordTimeOnlyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView guardTime;

    @NonNull
    public final View lineHead;

    private ItemGuardRecordTimeOnlyBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView guardTime, @NonNull View lineHead) {
        this.rootView = rootView;
        this.guardTime = guardTime;
        this.lineHead = lineHead;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuardRecordTimeOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuardRecordTimeOnlyBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root. Attaching, when requested, happens
        // through addView on the next lines.
        View root = inflater.inflate(R.layout.item_guard_record_time_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuardRecordTimeOnlyBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            // guard_time is checked first, so if both views are missing, the message names
            // guard_time.
            id = R.id.guard_time;
            TextView guardTime = ViewBindings.findChildViewById(rootView, id);
            if (guardTime == null) {
                break missingId;
            }

            // id is overwritten only after guard_time was found, so a break here reports
            // line_head.
            id = R.id.line_head;
            View lineHead = ViewBindings.findChildViewById(rootView, id);
            if (lineHead == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemGuardRecordTimeOnlyBinding((ConstraintLayout) rootView, guardTime, lineHead);
        }
        // getResourceName converts the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
