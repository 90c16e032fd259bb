/*
 * Binds a layout that exposes no child widgets, only its ConstraintLayout root through getRoot.
 * With nothing to look up, bind only checks that the view is non-null and casts it. The inflate
 * overloads pass their inflated root into bind.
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

/**
 * Collects references to the widgets used in {@code fragment_tab_device.xml}.
 */
public final class FragmentTabDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentTabDeviceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps root as this layout's own view while still
    // giving it layout params from parent.
    View root = inflater.inflate(R.layout.fragment_tab_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabDeviceBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a binding with a null root could be
    // built despite the @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new FragmentTabDeviceBinding((ConstraintLayout) rootView);
  }
}
