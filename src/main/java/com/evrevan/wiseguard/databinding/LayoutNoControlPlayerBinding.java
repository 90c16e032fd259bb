/*
 * Binds layout_no_control_player, a FrameLayout root with one required RelativeLayout child,
 * surface_container. inflate builds the tree and passes the root to bind, which either returns a
 * binding with both fields set or throws.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutNoControlPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout surfaceContainer;

  private LayoutNoControlPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout surfaceContainer) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoControlPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoControlPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here. attachToParent true with a null parent therefore
    // makes addView below throw.
    View root = inflater.inflate(R.layout.layout_no_control_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoControlPlayerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type fails this cast with
      // ClassCastException, even after the child was found.
      return new LayoutNoControlPlayerBinding((FrameLayout) rootView, surfaceContainer);
    }
    // getResourceName turns the int id into its package:type/entry form, which here ends in
    // id/surface_container, the only id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
