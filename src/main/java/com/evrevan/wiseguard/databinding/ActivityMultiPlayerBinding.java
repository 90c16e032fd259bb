/*
 * Gives typed access to a grid screen of four GridLivePlayer views, a RecyclerView, two
 * LinearLayout groups and seven ImageView buttons, where rtsp, snapshot and tag each have a plain
 * and a Bottom variant. Both inflate overloads end in bind, which looks up all fourteen children
 * in field order. On the first miss it leaves the block and throws with that id's resource name.
 * Only when every lookup succeeds is the root cast to ConstraintLayout and passed, with the
 * children, to the private constructor.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;
import com.evrevan.wiseguard.player.GridLivePlayer;

public final class ActivityMultiPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnRtsp and btnRtspBottom are distinct views under distinct ids, as are the snapshot and tag
   * pairs. Setting state or listeners on one leaves its partner untouched.
   */
  @NonNull
  public final ImageView btnRtsp;

  @NonNull
  public final ImageView btnRtspBottom;

  @NonNull
  public final ImageView btnSnapshot;

  @NonNull
  public final ImageView btnSnapshotBottom;

  @NonNull
  public final ImageView btnTag;

  @NonNull
  public final ImageView btnTagBottom;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final LinearLayout llCamList;

  /**
   * player0 to player3 are four separate fields with no array or list form. Code that handles
   * every player alike has to name each one.
   */
  @NonNull
  public final GridLivePlayer player0;

  @NonNull
  public final GridLivePlayer player1;

  @NonNull
  public final GridLivePlayer player2;

  @NonNull
  public final GridLivePlayer player3;

  @NonNull
  public final RecyclerView rvRightIpc;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private ActivityMultiPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnRtsp, @NonNull ImageView btnRtspBottom,
      @NonNull ImageView btnSnapshot, @NonNull ImageView btnSnapshotBottom,
      @NonNull ImageView btnTag, @NonNull ImageView btnTagBottom,
      @NonNull LinearLayout llBottomControl, @NonNull LinearLayout llCamList,
      @NonNull GridLivePlayer player0, @NonNull GridLivePlayer player1,
      @NonNull GridLivePlayer player2, @NonNull GridLivePlayer player3,
      @NonNull RecyclerView rvRightIpc) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRtsp = btnRtsp;
    this.btnRtspBottom = btnRtspBottom;
    this.btnSnapshot = btnSnapshot;
    this.btnSnapshotBottom = btnSnapshotBottom;
    this.btnTag = btnTag;
    this.btnTagBottom = btnTagBottom;
    this.llBottomControl = llBottomControl;
    this.llCamList = llCamList;
    this.player0 = player0;
    this.player1 = player1;
    this.player2 = player2;
    this.player3 = player3;
    this.rvRightIpc = rvRightIpc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag forced to false, so parent only lends layout parameters. The
    // optional addView after it does the real attach and throws NullPointerException when parent
    // is null.
    View root = inflater.inflate(R.layout.activity_multi_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if both btn_close and
      // player_3 are absent, the exception names btn_close and player_3 is never searched.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_rtsp;
      ImageView btnRtsp = ViewBindings.findChildViewById(rootView, id);
      if (btnRtsp == null) {
        break missingId;
      }

      id = R.id.btn_rtsp_bottom;
      ImageView btnRtspBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnRtspBottom == null) {
        break missingId;
      }

      id = R.id.btn_snapshot;
      ImageView btnSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshot == null) {
        break missingId;
      }

      id = R.id.btn_snapshot_bottom;
      ImageView btnSnapshotBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSnapshotBottom == null) {
        break missingId;
      }

      id = R.id.btn_tag;
      ImageView btnTag = ViewBindings.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      id = R.id.btn_tag_bottom;
      ImageView btnTagBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnTagBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottomControl;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.ll_camList;
      LinearLayout llCamList = ViewBindings.findChildViewById(rootView, id);
      if (llCamList == null) {
        break missingId;
      }

      // The four players are checked in index order, so a layout missing both player_1 and
      // player_2 reports player_1.
      id = R.id.player_0;
      GridLivePlayer player0 = ViewBindings.findChildViewById(rootView, id);
      if (player0 == null) {
        break missingId;
      }

      id = R.id.player_1;
      GridLivePlayer player1 = ViewBindings.findChildViewById(rootView, id);
      if (player1 == null) {
        break missingId;
      }

      id = R.id.player_2;
      GridLivePlayer player2 = ViewBindings.findChildViewById(rootView, id);
      if (player2 == null) {
        break missingId;
      }

      id = R.id.player_3;
      GridLivePlayer player3 = ViewBindings.findChildViewById(rootView, id);
      if (player3 == null) {
        break missingId;
      }

      id = R.id.rv_right_ipc;
      RecyclerView rvRightIpc = ViewBindings.findChildViewById(rootView, id);
      if (rvRightIpc == null) {
        break missingId;
      }

      // The root cast happens only here, after all fourteen lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only if every child was found.
      return new ActivityMultiPlayerBinding((ConstraintLayout) rootView, btnClose, btnRtsp,
          btnRtspBottom, btnSnapshot, btnSnapshotBottom, btnTag, btnTagBottom, llBottomControl,
          llCamList, player0, player1, player2, player3, rvRightIpc);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
