/*
 * Binds the layout_custom_dialog layout, a ConstraintLayout root with a bottom LinearLayout, a
 * content text view and cancel and OK text views. bind resolves the four children in a fixed order
 * and throws on the first one missing. The binding is built only when all four exist. The inflate
 * overloads produce the view tree and pass it to bind, so callers always receive either a complete
 * binding or an exception.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutCustomDialogBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final LinearLayout llDialogBottom;

	@NonNull
	public final TextView tvCancel;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvOk;

	private LayoutCustomDialogBinding(@NonNull ConstraintLayout rootView,
			@NonNull LinearLayout llDialogBottom,
			@NonNull TextView tvCancel,
			@NonNull TextView tvContent,
			@NonNull TextView tvOk) {
		this.rootView = rootView;
		this.llDialogBottom = llDialogBottom;
		this.tvCancel = tvCancel;
		this.tvContent = tvContent;
		this.tvOk = tvOk;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
		// Carries the ID of the current lookup out of the labeled block, so the failure message
		// names the right view.
		int id;
		missingId: {
			// Checked first, so a layout missing both this container and tv_ok reports
			// ll_dialog_bottom.
			id = R.id.ll_dialog_bottom;
			LinearLayout llDialogBottom = ViewBindings.findChildViewById(rootView, id);
			if (llDialogBottom == null) {
				break missingId;
			}

			id = R.id.tv_cancel;
			TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
			if (tvCancel == null) {
				break missingId;
			}

			// The content view is required like the buttons, so a layout without it cannot be
			// bound at all.
			id = R.id.tv_content;
			TextView tvContent = ViewBindings.findChildViewById(rootView, id);
			if (tvContent == null) {
				break missingId;
			}

			id = R.id.tv_ok;
			TextView tvOk = ViewBindings.findChildViewById(rootView, id);
			if (tvOk == null) {
				break missingId;
			}

			// Arguments follow the constructor order. tvCancel, tvContent and tvOk share a type,
			// so swapping them would compile and bind the wrong views.
			return new LayoutCustomDialogBinding((ConstraintLayout) rootView,
					llDialogBottom, tvCancel, tvContent, tvOk);
		}
		// getResourceName resolves against the root's resources, giving a package-qualified name
		// instead of a raw integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent and no attaching, the view gets no parent layout params and stays
		// detached until the caller adds it.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// When attachToParent is true, parent must be non-null or addView throws.
		View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
