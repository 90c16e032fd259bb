/*
 * Holds typed references to the views of the item_operate_config layout: a ShapeFrameLayout, two
 * ImageViews, a ProgressBar and two TextViews. The inflate overloads build the tree and pass its
 * top view to bind. bind looks up fl_state, iv_device, iv_result, pb_loading, tv_device_name and
 * tv_device_name2 in that order. Any lookup returning null ends the labeled block, and the id held
 * at that moment is reported by name in a NullPointerException. The top view is cast to
 * ConstraintLayout and stored twice, as the private rootView behind getRoot and as the public root
 * field.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.evrevan.wiseguard.R;

public final class ItemOperateConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout flState;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Same object as the one getRoot returns; it is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceName2;

  /**
   * Private; bind passes the top view as both rootView and root.
   */
  private ItemOperateConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout flState, @NonNull ImageView ivDevice, @NonNull ImageView ivResult,
      @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout root,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceName2) {
    this.rootView = rootView;
    this.flState = flState;
    this.ivDevice = ivDevice;
    this.ivResult = ivResult;
    this.pbLoading = pbLoading;
    this.root = root;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceName2 = tvDeviceName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperateConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout's top view, not the parent;
    // attaching, if requested, happens explicitly next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_operate_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_state;
      ShapeFrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Sits between lookups but finds nothing, and id is not reassigned, so a later missing
      // tv_device_name is still reported correctly; a top view that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name2;
      TextView tvDeviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName2 == null) {
        break missingId;
      }

      return new ItemOperateConfigBinding((ConstraintLayout) rootView, flState, ivDevice, ivResult,
          pbLoading, root, tvDeviceName, tvDeviceName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
