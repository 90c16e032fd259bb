/*
 * Binds an item_event_bottom_type layout: a ConstraintLayout root holding one TextView with id
 * tv_event. inflate builds the tree without attaching it, optionally adds it to the parent, and
 * calls bind. bind returns a binding only when tv_event is found below the root and throws
 * otherwise.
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

public final class ItemEventBottomTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEvent;

    private ItemEventBottomTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEvent) {
        this.rootView = rootView;
        this.tvEvent = tvEvent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventBottomTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventBottomTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes the inflater return the row root; inflate(..., true) would
        // return the parent instead.
        View root = inflater.inflate(R.layout.item_event_bottom_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventBottomTypeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            // Stored before the lookup so that the message after a break names tv_event.
            id = R.id.tv_event;
            TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
            if (tvEvent == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // if it is not.
            return new ItemEventBottomTypeBinding((ConstraintLayout) rootView, tvEvent);
        }
        // Runs only after a break, when tv_event was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
