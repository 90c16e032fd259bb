/*
 * Binds the layout_choose_door layout, a ConstraintLayout root holding a door list, a title and an
 * open-all text view. bind looks up each child in turn, and the first one that is absent aborts
 * binding with an exception naming its resource. Both inflate overloads create the view and then
 * delegate to bind, so a binding returned from any entry point holds three non-null children.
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

public final class LayoutChooseDoorBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final RecyclerView rvDoors;

	@NonNull
	public final TextView tvChooseTitle;

	@NonNull
	public final TextView tvOpenAll;

	private LayoutChooseDoorBinding(@NonNull ConstraintLayout rootView,
			@NonNull RecyclerView rvDoors,
			@NonNull TextView tvChooseTitle,
			@NonNull TextView tvOpenAll) {
		this.rootView = rootView;
		this.rvDoors = rvDoors;
		this.tvChooseTitle = tvChooseTitle;
		this.tvOpenAll = tvOpenAll;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutChooseDoorBinding bind(@NonNull View rootView) {
		// Tracks the ID currently being resolved, so the throw after the block can name it.
		int id;
		missingId: {
			id = R.id.rv_doors;
			// Null here means no descendant of the root has this ID, and the break that follows
			// skips the remaining lookups.
			RecyclerView rvDoors = ViewBindings.findChildViewById(rootView, id);
			if (rvDoors == null) {
				break missingId;
			}

			id = R.id.tv_choose_title;
			TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvChooseTitle == null) {
				break missingId;
			}

			// The last lookup. Reaching the return means every required child was found.
			id = R.id.tv_open_all;
			TextView tvOpenAll = ViewBindings.findChildViewById(rootView, id);
			if (tvOpenAll == null) {
				break missingId;
			}

			// Casting the root to ConstraintLayout throws ClassCastException if the layout's root
			// type changes.
			return new LayoutChooseDoorBinding((ConstraintLayout) rootView, rvDoors,
					tvChooseTitle, tvOpenAll);
		}
		// getResourceName throws Resources.NotFoundException if the ID is unknown to the view's
		// resources. That would replace the intended message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutChooseDoorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutChooseDoorBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached; addView attaches it only on request.
		View root = inflater.inflate(R.layout.layout_choose_door, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
