/*
 * Binds the item_tab layout, a LinearLayout root with one text view, tab_text. Callers either
 * inflate the layout or pass an existing view to bind. bind checks that the child exists before
 * wrapping it, and throws naming the missing ID otherwise.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class ItemTabBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView tabText;

	private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabText) {
		this.rootView = rootView;
		this.tabText = tabText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemTabBinding bind(@NonNull View rootView) {
		// id is set only on the failure branch. It is still definitely assigned before the throw,
		// because the block ends in a return and can be left only through that break.
		int id;
		missingId: {
			TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tab_text);
			if (tabText == null) {
				id = R.id.tab_text;
				break missingId;
			}

			// The root is cast to LinearLayout, so another root type throws ClassCastException
			// even when tab_text was found.
			return new ItemTabBinding((LinearLayout) rootView, tabText);
		}
		// Reached only when tab_text is absent, so the message always names that ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is created unattached. When attachToParent is true a null parent fails at
		// addView.
		View root = inflater.inflate(R.layout.item_tab, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
