/*
 * Binds the item_ptz_image_button layout, a LinearLayout root holding an image view and a title
 * text view. bind looks up each child by ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. The inflate overloads create the view tree and
 * then hand it to bind, so a missing child is reported as soon as the layout is inflated.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class ItemPtzImageButtonBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout item;

	@NonNull
	public final ImageView iv;

	@NonNull
	public final TextView tvTitle;

	private ItemPtzImageButtonBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout item,
			@NonNull ImageView iv,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.item = item;
		this.iv = iv;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemPtzImageButtonBinding bind(@NonNull View rootView) {
		// Holds the ID of the lookup being tried, so the code after the labeled block knows which
		// lookup failed.
		int id;
		missingId: {
			// item is the root itself, cast rather than looked up, so item and getRoot() return
			// the same object.
			LinearLayout item = (LinearLayout) rootView;

			id = R.id.iv;
			// findChildViewById searches below the root, not the root itself, and returns null
			// when no view carries the ID.
			ImageView iv = ViewBindings.findChildViewById(rootView, id);
			if (iv == null) {
				// Leaving the labeled block skips the return and reaches the throw with id still
				// equal to R.id.iv.
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ItemPtzImageButtonBinding((LinearLayout) rootView, item, iv,
					tvTitle);
		}
		// Turns the numeric ID into its resource name for the message. For example, a missing
		// tv_title gives a name ending in "id/tv_title" rather than a raw integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ItemPtzImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemPtzImageButtonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches the view itself; addView does that only when asked, and bind
		// then checks the children.
		View root = inflater.inflate(R.layout.item_ptz_image_button, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
