/*
 * Binds an item layout whose ConstraintLayout root holds a RoundedImageView from the makeramen
 * library and four TextViews. inflate creates the tree and bind checks it, looking up the five
 * children in order. If one is missing, bind throws NullPointerException with the first missing
 * view's resource name. When every lookup succeeds, the root and children are stored in final
 * fields for callers to read.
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

/**
 * Collects references to the widgets used in {@code item_bottom_open_door.xml}.
 */
public final class ItemBottomOpenDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLocalPosition;

  @NonNull
  public final TextView tvDoorName;

  @NonNull
  public final TextView tvDoorState;

  @NonNull
  public final TextView tvOpenBottomDoor;

  @NonNull
  public final TextView tvTagDefault;

  /**
   * Private; instances come only from bind, which ensures every argument is non-null.
   */
  private ItemBottomOpenDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLocalPosition, @NonNull TextView tvDoorName,
      @NonNull TextView tvDoorState, @NonNull TextView tvOpenBottomDoor,
      @NonNull TextView tvTagDefault) {
    this.rootView = rootView;
    this.ivLocalPosition = ivLocalPosition;
    this.tvDoorName = tvDoorName;
    this.tvDoorState = tvDoorState;
    this.tvOpenBottomDoor = tvOpenBottomDoor;
    this.tvTagDefault = tvTagDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching waits for the next step so that
    // bind receives this layout's root.
    View root = inflater.inflate(R.layout.item_bottom_open_door, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomOpenDoorBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the code after this block report which view was missing.
    // The search order decides which one is named when several are absent.
    missingId: {
      id = R.id.iv_local_position;
      // The generic result is cast to RoundedImageView at this assignment, so a view with this ID
      // of another class throws ClassCastException instead of taking the break.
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

      id = R.id.tv_open_bottom_door;
      TextView tvOpenBottomDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBottomDoor == null) {
        break missingId;
      }

      id = R.id.tv_tag_default;
      TextView tvTagDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDefault == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ItemBottomOpenDoorBinding((ConstraintLayout) rootView, ivLocalPosition,
          tvDoorName, tvDoorState, tvOpenBottomDoor, tvTagDefault);
    }
    // getResourceName converts the int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
