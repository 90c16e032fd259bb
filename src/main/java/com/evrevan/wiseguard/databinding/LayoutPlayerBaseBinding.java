/*
 * Binds the twelve child views of a layout whose root is a ConstraintLayout: image views, linear
 * layouts, a frame container, text views and an IjkVideoView. inflate builds the tree from the
 * layout resource and passes it to bind. bind looks up each child by id in a fixed order and stops
 * at the first one it cannot find. It returns a binding only when every field is filled, so
 * callers can use any field without a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.player.IjkVideoView;
import com.evrevan.wiseguard.R;

public final class LayoutPlayerBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSnapshotLoading;

  @NonNull
  public final ImageView ivUpgrading;

  @NonNull
  public final LinearLayout llDeviceState;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TextView tvDeviceOfflineTime;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvPlayerDetail;

  @NonNull
  public final TextView tvPlayerReason;

  @NonNull
  public final TextView tvPlayerTryAgain;

  @NonNull
  public final IjkVideoView videoView;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has come back
   * non-null.
   */
  private LayoutPlayerBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivSnapshotLoading, @NonNull ImageView ivUpgrading,
      @NonNull LinearLayout llDeviceState, @NonNull LinearLayout llLoading,
      @NonNull FrameLayout stateContainer, @NonNull TextView tvDeviceOfflineTime,
      @NonNull TextView tvDeviceState, @NonNull TextView tvPlayerDetail,
      @NonNull TextView tvPlayerReason, @NonNull TextView tvPlayerTryAgain,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivSnapshotLoading = ivSnapshotLoading;
    this.ivUpgrading = ivUpgrading;
    this.llDeviceState = llDeviceState;
    this.llLoading = llLoading;
    this.stateContainer = stateContainer;
    this.tvDeviceOfflineTime = tvDeviceOfflineTime;
    this.tvDeviceState = tvDeviceState;
    this.tvPlayerDetail = tvPlayerDetail;
    this.tvPlayerReason = tvPlayerReason;
    this.tvPlayerTryAgain = tvPlayerTryAgain;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater drops the root's own layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root. The
    // attach happens by hand below, so bind runs on the same view either way.
    View root = inflater.inflate(R.layout.layout_player_base, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups go in the order of their id names, and a break at any of them skips the return and
    // lands on the throw. For example, if both iv_play and video_view are absent, the block stops
    // at iv_play and only that name is reported.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_snapshot_loading;
      ImageView ivSnapshotLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshotLoading == null) {
        break missingId;
      }

      id = R.id.iv_upgrading;
      ImageView ivUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrading == null) {
        break missingId;
      }

      id = R.id.ll_device_state;
      LinearLayout llDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceState == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tv_device_offline_time;
      TextView tvDeviceOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOfflineTime == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_player_detail;
      TextView tvPlayerDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetail == null) {
        break missingId;
      }

      id = R.id.tv_player_reason;
      TextView tvPlayerReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerReason == null) {
        break missingId;
      }

      id = R.id.tv_player_try_again;
      TextView tvPlayerTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTryAgain == null) {
        break missingId;
      }

      id = R.id.video_view;
      // This is the last check, so reaching the return below means all twelve lookups found a
      // view.
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout, even
      // when every child was found.
      return new LayoutPlayerBaseBinding((ConstraintLayout) rootView, ivPlay, ivSnapshotLoading,
          ivUpgrading, llDeviceState, llLoading, stateContainer, tvDeviceOfflineTime, tvDeviceState,
          tvPlayerDetail, tvPlayerReason, tvPlayerTryAgain, videoView);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message names the
    // exact resource that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
