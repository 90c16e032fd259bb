/*
 * Binds the layout_calendar_weekbar layout, which exposes no child views, so the binding holds
 * only a root. Unlike most inflate methods, this one requires a parent and merges the layout into
 * it. The root it returns is therefore the parent, not a separate inflated view.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrevan.wiseguard.R;

public final class LayoutCalendarWeekbarBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	private LayoutCalendarWeekbarBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutCalendarWeekbarBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		return new LayoutCalendarWeekbarBinding(rootView);
	}

	@NonNull
	public static LayoutCalendarWeekbarBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// Fails with the message "parent" here instead of deeper inside the inflater.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate with a non-null parent attaches the content itself, so no
		// addView follows. bind then receives the parent.
		inflater.inflate(R.layout.layout_calendar_weekbar, parent);
		return bind(parent);
	}
}
