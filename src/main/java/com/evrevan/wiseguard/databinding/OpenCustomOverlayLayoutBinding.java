/*
 * Wraps open_custom_overlay_layout, a ConstraintLayout root that holds an ImageView and a TextView
 * found by ID. Unlike the other bindings here, one field, clOpenDoor, is the root itself rather
 * than a child, so getRoot and clOpenDoor return the same object. A missing child ID ends in a
 * NullPointerException that names it.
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

public final class OpenCustomOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout instance as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clOpenDoor;

  @NonNull
  public final ImageView ivOpenDoor;

  @NonNull
  public final TextView tvOpenDoor;

  private OpenCustomOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOpenDoor, @NonNull ImageView ivOpenDoor,
      @NonNull TextView tvOpenDoor) {
    this.rootView = rootView;
    this.clOpenDoor = clOpenDoor;
    this.ivOpenDoor = ivOpenDoor;
    this.tvOpenDoor = tvOpenDoor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCustomOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCustomOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_custom_overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCustomOverlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by a cast rather than a lookup, because findChildViewById searches only
      // below the root. This cast runs first, so a root that is not a ConstraintLayout fails at
      // once with ClassCastException, before any ID is checked.
      ConstraintLayout clOpenDoor = (ConstraintLayout) rootView;

      // The two child lookups stop at the first null, so the exception names iv_open_door if both
      // views are missing.
      id = R.id.iv_open_door;
      ImageView ivOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenDoor == null) {
        break missingId;
      }

      id = R.id.tv_open_door;
      TextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as clOpenDoor.
      return new OpenCustomOverlayLayoutBinding((ConstraintLayout) rootView, clOpenDoor,
          ivOpenDoor, tvOpenDoor);
    }
    // Only iv_open_door or tv_open_door can reach this point; the root never does, since it is not
    // looked up by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
