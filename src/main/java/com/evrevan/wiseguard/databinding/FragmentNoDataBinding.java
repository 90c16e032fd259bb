/*
 * Inflates the fragment_no_data layout and binds its two required children, ivNoDevice and
 * rlAddDevice, in the same way: inflate inflates and calls bind, which looks up each id in order
 * and throws, naming the first one it cannot find.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class FragmentNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final RelativeLayout rlAddDevice;

  /**
   * Private, reached only from bind after both lookups succeed; it stores the references without
   * any check.
   */
  private FragmentNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoDevice,
      @NonNull RelativeLayout rlAddDevice) {
    this.rootView = rootView;
    this.ivNoDevice = ivNoDevice;
    this.rlAddDevice = rlAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, which bind later casts to
    // ConstraintLayout. A given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_no_data, parent, false);
    // parent must be non-null when attachToParent is true. The view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoDataBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.iv_no_device;
      ImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another class throws
      // ClassCastException instead of the missing-view error.
      return new FragmentNoDataBinding((ConstraintLayout) rootView, ivNoDevice, rlAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
