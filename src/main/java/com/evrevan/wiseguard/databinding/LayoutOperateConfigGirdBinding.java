/*
 * Wraps a layout whose root is a ShapeFrameLayout and exposes the one RecyclerView found under it.
 * Both inflate overloads build the view tree from the layout resource and pass its root to bind.
 * bind looks up the child by id, casts the root, and either builds the binding or throws.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.evrevan.wiseguard.R;

public final class LayoutOperateConfigGirdBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final RecyclerView rvOperateConfig;

  private LayoutOperateConfigGirdBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull RecyclerView rvOperateConfig) {
    this.rootView = rootView;
    this.rvOperateConfig = rvOperateConfig;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateConfigGirdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateConfigGirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. The add is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_operate_config_gird, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateConfigGirdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_operate_config;
      RecyclerView rvOperateConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvOperateConfig == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to get an instance. The cast fails
      // with ClassCastException if rootView is not a ShapeFrameLayout.
      return new LayoutOperateConfigGirdBinding((ShapeFrameLayout) rootView, rvOperateConfig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
