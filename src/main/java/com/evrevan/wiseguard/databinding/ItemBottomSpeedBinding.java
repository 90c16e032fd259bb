/*
 * Binds an item layout with a ConstraintLayout root and two required children, a RelativeLayout
 * and a TextView. bind searches for the two children in that order and returns an instance only if
 * both exist. The first missing one is named in a NullPointerException. inflate only builds the
 * view tree and hands its root to bind.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

/**
 * Collects references to the widgets used in {@code item_bottom_speed.xml}.
 */
public final class ItemBottomSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlSpeedItem;

  @NonNull
  public final TextView tvSelectSpeed;

  private ItemBottomSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlSpeedItem, @NonNull TextView tvSelectSpeed) {
    this.rootView = rootView;
    this.rlSpeedItem = rlSpeedItem;
    this.tvSelectSpeed = tvSelectSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; with true it would return
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_bottom_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSpeedBinding bind(@NonNull View rootView) {
    int id;
    // If rl_speed_item is missing, id still holds its ID when the break leaves the block.
    // tv_select_speed is then never searched, and the message names rl_speed_item.
    missingId: {
      id = R.id.rl_speed_item;
      RelativeLayout rlSpeedItem = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeedItem == null) {
        break missingId;
      }

      id = R.id.tv_select_speed;
      TextView tvSelectSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSpeed == null) {
        break missingId;
      }

      // Casts rootView; a root that is not a ConstraintLayout throws ClassCastException.
      return new ItemBottomSpeedBinding((ConstraintLayout) rootView, rlSpeedItem, tvSelectSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
