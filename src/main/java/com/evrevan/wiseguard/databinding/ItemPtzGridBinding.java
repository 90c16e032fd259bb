/*
 * Wraps the item_ptz_grid layout, whose root is itself a RecyclerView, so the binding exposes one
 * view twice: as the root and as rvGrid. Callers either inflate the layout through an inflate
 * overload or hand an already inflated view to bind. Both paths end in bind, which casts the view
 * and builds the binding.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrevan.wiseguard.R;

public final class ItemPtzGridBinding implements ViewBinding {
	@NonNull
	private final RecyclerView rootView;

	@NonNull
	public final RecyclerView rvGrid;

	private ItemPtzGridBinding(
			@NonNull RecyclerView rootView,
			@NonNull RecyclerView rvGrid) {
		this.rootView = rootView;
		this.rvGrid = rvGrid;
	}

	@Override
	@NonNull
	public RecyclerView getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemPtzGridBinding bind(@NonNull View rootView) {
		// The annotation is not enforced at runtime, and casting null does not throw. Without this
		// check a null would pass both casts and be stored in the binding.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// Both fields receive the same object. A root of any other type throws ClassCastException
		// here.
		return new ItemPtzGridBinding((RecyclerView) rootView,
				(RecyclerView)rootView);
	}

	@NonNull
	public static ItemPtzGridBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemPtzGridBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing false lets parent supply only layout params. Attaching happens through addView
		// below, which needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.item_ptz_grid, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
