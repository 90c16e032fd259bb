/*
 * Holds typed references to the views of the layout_kdb_live_player_land_wrapper resource, whose
 * root must be a FrameLayout. inflate builds the tree, optionally adds it to a parent and calls
 * bind. bind finds each required child by id in a fixed order and throws with the resource name of
 * the first one missing; otherwise it hands all of them to the private constructor. After that,
 * callers read only the final fields and getRoot.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.leaqi.drawer.SwipeDrawer;

import com.evrevan.evrevan_player.PtzJoystickView;
import com.evrevan.wiseguard.R;

public final class LayoutKdbLivePlayerLandWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeDrawer dlList;

  @NonNull
  public final LinearLayout flList;

  @NonNull
  public final ImageView ivRecycleBg;

  /**
   * Typed as PtzJoystickView from the evrevan_player package, so its own methods are available
   * without a cast.
   */
  @NonNull
  public final PtzJoystickView joystick;

  @NonNull
  public final RecyclerView rvRightIpc;

  @NonNull
  public final TextView tvBackToLive;

  private LayoutKdbLivePlayerLandWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeDrawer dlList, @NonNull LinearLayout flList, @NonNull ImageView ivRecycleBg,
      @NonNull PtzJoystickView joystick, @NonNull RecyclerView rvRightIpc,
      @NonNull TextView tvBackToLive) {
    this.rootView = rootView;
    this.dlList = dlList;
    this.flList = flList;
    this.ivRecycleBg = ivRecycleBg;
    this.joystick = joystick;
    this.rvRightIpc = rvRightIpc;
    this.tvBackToLive = tvBackToLive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKdbLivePlayerLandWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKdbLivePlayerLandWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and passed to bind;
    // attaching happens by hand just below.
    View root = inflater.inflate(R.layout.layout_kdb_live_player_land_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKdbLivePlayerLandWrapperBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A null lookup breaks out to the error code after this block with id still holding the id
    // that failed.
    missingId: {
      id = R.id.dl_list;
      SwipeDrawer dlList = ViewBindings.findChildViewById(rootView, id);
      if (dlList == null) {
        break missingId;
      }

      id = R.id.fl_list;
      LinearLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.iv_recycle_bg;
      ImageView ivRecycleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleBg == null) {
        break missingId;
      }

      id = R.id.joystick;
      PtzJoystickView joystick = ViewBindings.findChildViewById(rootView, id);
      if (joystick == null) {
        break missingId;
      }

      id = R.id.rv_right_ipc;
      RecyclerView rvRightIpc = ViewBindings.findChildViewById(rootView, id);
      if (rvRightIpc == null) {
        break missingId;
      }

      id = R.id.tv_back_to_live;
      TextView tvBackToLive = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLive == null) {
        break missingId;
      }

      // Reached only after all six lookups pass; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new LayoutKdbLivePlayerLandWrapperBinding((FrameLayout) rootView, dlList, flList,
          ivRecycleBg, joystick, rvRightIpc, tvBackToLive);
    }
    // Names only the first missing id in lookup order: if dl_list and joystick are both absent,
    // the message names dl_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
