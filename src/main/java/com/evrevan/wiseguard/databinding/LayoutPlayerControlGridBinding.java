/*
 * Binds three child views, an ImageView and two TextViews, under a layout whose root is a
 * ShapeConstraintLayout. Either inflate overload turns the layout resource into a view tree and
 * calls bind. bind finds each child by id and returns a filled binding, or throws for the first
 * one missing.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.evrevan.wiseguard.R;

public final class LayoutPlayerControlGridBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRtsp;

  private LayoutPlayerControlGridBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView btnSound, @NonNull TextView tvName, @NonNull TextView tvRtsp) {
    this.rootView = rootView;
    this.btnSound = btnSound;
    this.tvName = tvName;
    this.tvRtsp = tvRtsp;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerControlGridBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent, so nothing is attached and the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerControlGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps the return value the inflated root; inflating with attach set
    // to true would return the parent instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.layout_player_control_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerControlGridBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_sound;
      // btn_sound is checked first, so when several views are missing its name is the one
      // reported.
      ImageView btnSound = ViewBindings.findChildViewById(rootView, id);
      if (btnSound == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rtsp;
      TextView tvRtsp = ViewBindings.findChildViewById(rootView, id);
      if (tvRtsp == null) {
        break missingId;
      }

      // This cast means bind accepts only a root of type ShapeConstraintLayout and throws
      // ClassCastException for any other type.
      return new LayoutPlayerControlGridBinding((ShapeConstraintLayout) rootView, btnSound, tvName,
          tvRtsp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
