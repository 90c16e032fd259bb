/*
 * Holds a ConstraintLayout root and the one TextView it must contain. The TextView is found once,
 * at bind time, so callers use the field rather than searching again. The inflate overloads only
 * create the tree; bind does the checking and fails with NullPointerException when the TextView is
 * absent.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

/**
 * Collects references to the widgets used in {@code fragment_smart.xml}.
 */
public final class FragmentSmartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDashboard;

  private FragmentSmartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDashboard) {
    this.rootView = rootView;
    this.textDashboard = textDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smart, parent, false);
    // Throws NullPointerException here if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_dashboard;
      // Matches only views below rootView; a root view carrying this ID would not count.
      TextView textDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textDashboard == null) {
        break missingId;
      }

      // Built only after the null check, so textDashboard is never null in an instance.
      return new FragmentSmartBinding((ConstraintLayout) rootView, textDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
