/*
 * Wraps an item_empty_placeholder layout whose root is a FrameLayout and which declares no child
 * views, so the binding carries only the root. inflate builds the tree and bind wraps it.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrevan.wiseguard.R;

public final class ItemEmptyPlaceholderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemEmptyPlaceholderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the FrameLayout itself; attaching, if asked for,
        // happens on the next line.
        View root = inflater.inflate(R.layout.item_empty_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyPlaceholderBinding bind(@NonNull View rootView) {
        // No child lookups run here that would otherwise touch rootView, so a null root is caught
        // explicitly and the message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root view is a FrameLayout.
        return new ItemEmptyPlaceholderBinding((FrameLayout) rootView);
    }
}
