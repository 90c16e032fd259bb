/*
 * Holds typed references to five required views of the item_open_door layout: one RoundedImageView
 * and four TextViews. The inflate overloads produce the view tree and delegate to bind. bind finds
 * iv_local_position, tv_door_name, tv_door_state, tv_open_door and tv_tag_default in that order.
 * The first absent view stops the search and surfaces as a NullPointerException carrying its
 * resource name; otherwise the holder is built with the ConstraintLayout top view as its root.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrevan.wiseguard.R;

public final class ItemOpenDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLocalPosition;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvDoorState;

  @NonNull
  public final TextView tvOpenDoor;

  @NonNull
  public final TextView tvTagDefault;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ItemOpenDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLocalPosition, @NonNull TextView tvDoorName,
      @NonNull TextView tvDoorState, @NonNull TextView tvOpenDoor,
      @NonNull TextView tvTagDefault) {
    this.rootView = rootView;
    this.ivLocalPosition = ivLocalPosition;
    this.tvDoorName = tvDoorName;
    this.tvDoorState = tvDoorState;
    this.tvOpenDoor = tvOpenDoor;
    this.tvTagDefault = tvTagDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view stays detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own top view; the optional addView below
    // performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_open_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenDoorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_local_position;
      RoundedImageView ivLocalPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalPosition == null) {
        break missingId;
      }

      id = R.id.tv_door_name;
      TextView tvDoorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorName == null) {
        break missingId;
      }

      id = R.id.tv_door_state;
      TextView tvDoorState = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorState == null) {
        break missingId;
      }

      id = R.id.tv_open_door;
      TextView tvOpenDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDoor == null) {
        break missingId;
      }

      id = R.id.tv_tag_default;
      TextView tvTagDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDefault == null) {
        break missingId;
      }

      return new ItemOpenDoorBinding((ConstraintLayout) rootView, ivLocalPosition, tvDoorName,
          tvDoorState, tvOpenDoor, tvTagDefault);
    }
    // If tv_door_name and tv_door_state were both absent, only tv_door_name is named, since the
    // block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
