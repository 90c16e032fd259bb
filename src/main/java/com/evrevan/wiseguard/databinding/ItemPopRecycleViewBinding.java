/*
 * Holds typed references to the iv_setting and tv_item views of the item_pop_recycle_view layout.
 * Each inflate overload passes the new top view to bind, which finds iv_setting and then tv_item.
 * bind either returns a holder or throws a NullPointerException naming the first missing ID.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class ItemPopRecycleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvItem;

  /**
   * Private; bind is the only caller, after checking both children against null.
   */
  private ItemPopRecycleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSetting, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's top view; with attachToParent true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_pop_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopRecycleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemPopRecycleViewBinding((ConstraintLayout) rootView, ivSetting, tvItem);
    }
    // id still holds the failed lookup here, for example tv_item when iv_setting was found but
    // tv_item was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
