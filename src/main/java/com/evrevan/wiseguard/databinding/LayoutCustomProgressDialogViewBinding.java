/*
 * Binds the layout_custom_progress_dialog_view layout, a CardView root holding a loading-tips text
 * view and a ProgressBar. bind looks up the tips text first, then the progress bar, and throws
 * naming the first missing ID. The inflate overloads create the card and pass it to bind, so a
 * complete binding is returned only when both children exist.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutCustomProgressDialogViewBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final TextView loadingTips;

	@NonNull
	public final ProgressBar progressBar;

	private LayoutCustomProgressDialogViewBinding(@NonNull CardView rootView,
			@NonNull TextView loadingTips, @NonNull ProgressBar progressBar) {
		this.rootView = rootView;
		this.loadingTips = loadingTips;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutCustomProgressDialogViewBinding bind(@NonNull View rootView) {
		// Holds the ID of the current lookup, so the throw after the block can name it.
		int id;
		missingId: {
			// These IDs are written in camelCase in the layout, so the field names match them
			// directly.
			id = R.id.loadingTips;
			TextView loadingTips = ViewBindings.findChildViewById(rootView, id);
			if (loadingTips == null) {
				break missingId;
			}

			// Reached only after loadingTips was found. If both are missing, the message names
			// loadingTips.
			id = R.id.progressBar;
			ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			// The cast requires a CardView root; any other root type throws ClassCastException
			// after both lookups succeed.
			return new LayoutCustomProgressDialogViewBinding((CardView) rootView, loadingTips,
					progressBar);
		}
		// The resource name comes from the root's resources, so the message names the layout ID
		// rather than a raw integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutCustomProgressDialogViewBinding inflate(
			@NonNull LayoutInflater inflater) {
		// A null parent means the card gets no parent layout params and is not attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutCustomProgressDialogViewBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing false defers attaching to the addView step below, which runs only when
		// attachToParent is true and needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_custom_progress_dialog_view, parent,
				false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
