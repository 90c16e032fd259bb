/*
 * Binds the layout_custom_list_item layout, a RelativeLayout root holding a name text view and a
 * picture image view. bind finds the name first, then the picture, and throws naming the first one
 * missing. The inflate overloads create the view and then delegate to bind.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutCustomListItemBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView itemName;

	@NonNull
	public final ImageView itemPic;

	private LayoutCustomListItemBinding(@NonNull RelativeLayout rootView,
			@NonNull TextView itemName, @NonNull ImageView itemPic) {
		this.rootView = rootView;
		this.itemName = itemName;
		this.itemPic = itemPic;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutCustomListItemBinding bind(@NonNull View rootView) {
		// Updated before each lookup, so the code after the block reports the view that failed.
		int id;
		missingId: {
			id = R.id.item_name;
			// Searches below the root; the root's own ID is never matched.
			TextView itemName = ViewBindings.findChildViewById(rootView, id);
			if (itemName == null) {
				break missingId;
			}

			// Runs only after item_name was found. With both views missing, only item_name is
			// reported.
			id = R.id.item_pic;
			ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
			if (itemPic == null) {
				break missingId;
			}

			// A root that is not a RelativeLayout throws ClassCastException here after both
			// lookups have succeeded.
			return new LayoutCustomListItemBinding((RelativeLayout) rootView, itemName,
					itemPic);
		}
		// Reached only through a break, so id always holds one of the two looked-up IDs.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutCustomListItemBinding inflate(@NonNull LayoutInflater inflater) {
		// Produces a detached view with no parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutCustomListItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The view is built unattached; addView then runs only on request and needs a non-null
		// parent.
		View root = inflater.inflate(R.layout.layout_custom_list_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
