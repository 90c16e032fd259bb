/*
 * Binds the layout_costom_list_dialog layout, a RelativeLayout root holding a single ListView.
 * bind checks that the list exists and wraps it with the root, or throws naming the missing ID.
 * The inflate overloads create the tree and then call bind.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutCostomListDialogBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ListView listView;

	private LayoutCostomListDialogBinding(@NonNull RelativeLayout rootView,
			@NonNull ListView listView) {
		this.rootView = rootView;
		this.listView = listView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutCostomListDialogBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The only lookup, so a failure always reports list_view.
			id = R.id.list_view;
			// A descendant with this ID that is not a ListView throws ClassCastException instead
			// of yielding null.
			ListView listView = ViewBindings.findChildViewById(rootView, id);
			if (listView == null) {
				break missingId;
			}

			// The cast ties the binding to a RelativeLayout root; changing the layout's root type
			// breaks this line.
			return new LayoutCostomListDialogBinding((RelativeLayout) rootView, listView);
		}
		// Reached only through the break above, with id set to the list's ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutCostomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutCostomListDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the inflater from attaching; the later addView does that only when
		// asked.
		View root = inflater.inflate(R.layout.layout_costom_list_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
