/*
 * Wraps the top dialog layout, whose binding exposes only its ConstraintLayout root and no child
 * views. The inflate overloads inflate R.layout.layout_custom_top_dialog and pass the result to
 * bind, which only checks for null and casts.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrevan.wiseguard.R;

public final class LayoutCustomTopDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutCustomTopDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout and not the parent. If
    // attachToParent is true, a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_custom_top_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTopDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new LayoutCustomTopDialogBinding((ConstraintLayout) rootView);
  }
}
