/*
 * Binds the layout_choose_tags layout, a ConstraintLayout root holding a tag list and a title.
 * bind looks up both children, the list first, and throws naming whichever is missing first. The
 * inflate overloads build the view and then pass it to bind.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutChooseTagsBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView rvTags;

	@NonNull
	public final TextView tvTitle;

	private LayoutChooseTagsBinding(@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView rvTags,
			@NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.rvTags = rvTags;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutChooseTagsBinding bind(@NonNull View rootView) {
		// Set before each lookup, so after a break it identifies the child that was not found.
		int id;
		missingId: {
			id = R.id.rv_tags;
			// Returns null, rather than throwing, when the ID is absent. The explicit check below
			// turns that into the exception.
			RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
			if (rvTags == null) {
				break missingId;
			}

			// Reached only when rv_tags was found. A layout missing both children reports rv_tags
			// alone.
			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// A root that is not a ConstraintLayout throws ClassCastException even though both
			// children were found.
			return new LayoutChooseTagsBinding((ConstraintLayout) rootView, rvTags,
					tvTitle);
		}
		// The resource name makes the message readable, and the thrown type is
		// NullPointerException for every missing child.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutChooseTagsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutChooseTagsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching; attaching is a separate addView step that requires a
		// non-null parent.
		View root = inflater.inflate(R.layout.layout_choose_tags, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
