/*
 * Wraps the inflated activity_guard_new_live layout so its child views are available as final
 * fields. inflate builds the view tree and passes its root to bind. bind looks up each required id
 * beneath that root in a fixed order and then calls the private constructor, which stores the
 * results. A missing view stops bind with an exception that names the view's id, so a returned
 * binding has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.leaqi.drawer.SwipeDrawer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrevan.common.player.UNIPlayView;
import com.evrevan.common.ui.CommonTitleBar;
import com.evrevan.wiseguard.R;

public final class ActivityGuardNewLiveBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleGuardLive;

  @NonNull
  public final SwipeDrawer dlList;

  @NonNull
  public final FrameLayout flGuardRecords;

  @NonNull
  public final LinearLayout flList;

  @NonNull
  public final ImageView ivDevTalk;

  @NonNull
  public final ImageView ivPlayerPicture;

  @NonNull
  public final ImageView ivPlayerPtz;

  @NonNull
  public final ImageView ivPlayerRecord;

  @NonNull
  public final ImageView ivPlayerSound;

  @NonNull
  public final ImageView ivRecycleBg;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final LinearLayout llChooseDay;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final UNIPlayView playerGuardLive;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChooseDate;

  @NonNull
  public final RecyclerView rvGuardRecord;

  @NonNull
  public final RecyclerView rvRightIpc;

  @NonNull
  public final TextView tvBackToLive;

  @NonNull
  public final TextView tvChooseMonth;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, so the final
   * fields set here are never null.
   */
  private ActivityGuardNewLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar commonTitleGuardLive, @NonNull SwipeDrawer dlList,
      @NonNull FrameLayout flGuardRecords, @NonNull LinearLayout flList,
      @NonNull ImageView ivDevTalk, @NonNull ImageView ivPlayerPicture,
      @NonNull ImageView ivPlayerPtz, @NonNull ImageView ivPlayerRecord,
      @NonNull ImageView ivPlayerSound, @NonNull ImageView ivRecycleBg,
      @NonNull LinearLayout llBottomControl, @NonNull LinearLayout llChooseDay,
      @NonNull LinearLayout llNoData, @NonNull UNIPlayView playerGuardLive,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvChooseDate,
      @NonNull RecyclerView rvGuardRecord, @NonNull RecyclerView rvRightIpc,
      @NonNull TextView tvBackToLive, @NonNull TextView tvChooseMonth) {
    this.rootView = rootView;
    this.commonTitleGuardLive = commonTitleGuardLive;
    this.dlList = dlList;
    this.flGuardRecords = flGuardRecords;
    this.flList = flList;
    this.ivDevTalk = ivDevTalk;
    this.ivPlayerPicture = ivPlayerPicture;
    this.ivPlayerPtz = ivPlayerPtz;
    this.ivPlayerRecord = ivPlayerRecord;
    this.ivPlayerSound = ivPlayerSound;
    this.ivRecycleBg = ivRecycleBg;
    this.llBottomControl = llBottomControl;
    this.llChooseDay = llChooseDay;
    this.llNoData = llNoData;
    this.playerGuardLive = playerGuardLive;
    this.refreshLayout = refreshLayout;
    this.rvChooseDate = rvChooseDate;
    this.rvGuardRecord = rvGuardRecord;
    this.rvRightIpc = rvRightIpc;
    this.tvBackToLive = tvBackToLive;
    this.tvChooseMonth = tvChooseMonth;
  }

  /**
   * Returns the root as ConstraintLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityGuardNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it; otherwise
   * parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityGuardNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than parent, so bind receives the
    // ConstraintLayout it expects even when the root is attached afterwards.
    View root = inflater.inflate(R.layout.activity_guard_new_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id beneath rootView; the result is cast to the declared local type, so a view
   * with a matching id but a different class raises ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityGuardNewLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first check; when several views are absent, the error names the first one missing in
      // this order.
      id = R.id.common_title_guard_live;
      CommonTitleBar commonTitleGuardLive = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleGuardLive == null) {
        break missingId;
      }

      id = R.id.dl_list;
      SwipeDrawer dlList = ViewBindings.findChildViewById(rootView, id);
      if (dlList == null) {
        break missingId;
      }

      id = R.id.fl_guard_records;
      FrameLayout flGuardRecords = ViewBindings.findChildViewById(rootView, id);
      if (flGuardRecords == null) {
        break missingId;
      }

      id = R.id.fl_list;
      LinearLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.iv_dev_talk;
      ImageView ivDevTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivDevTalk == null) {
        break missingId;
      }

      id = R.id.iv_player_picture;
      ImageView ivPlayerPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPicture == null) {
        break missingId;
      }

      id = R.id.iv_player_ptz;
      ImageView ivPlayerPtz = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPtz == null) {
        break missingId;
      }

      id = R.id.iv_player_record;
      ImageView ivPlayerRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerRecord == null) {
        break missingId;
      }

      id = R.id.iv_player_sound;
      ImageView ivPlayerSound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSound == null) {
        break missingId;
      }

      id = R.id.iv_recycle_bg;
      ImageView ivRecycleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.ll_choose_day;
      LinearLayout llChooseDay = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDay == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.player_guard_live;
      UNIPlayView playerGuardLive = ViewBindings.findChildViewById(rootView, id);
      if (playerGuardLive == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_choose_date;
      RecyclerView rvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseDate == null) {
        break missingId;
      }

      id = R.id.rv_guard_record;
      RecyclerView rvGuardRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardRecord == null) {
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

      id = R.id.tv_choose_month;
      TextView tvChooseMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseMonth == null) {
        break missingId;
      }

      // Here the root cast comes after all lookups, so a root that is not a ConstraintLayout fails
      // only once every view was found; a missing id is reported first.
      return new ActivityGuardNewLiveBinding((ConstraintLayout) rootView, commonTitleGuardLive, dlList, flGuardRecords, flList, ivDevTalk, ivPlayerPicture, ivPlayerPtz, ivPlayerRecord, ivPlayerSound, ivRecycleBg, llBottomControl, llChooseDay, llNoData, playerGuardLive, refreshLayout, rvChooseDate, rvGuardRecord, rvRightIpc, tvBackToLive, tvChooseMonth);
    }
    // id holds the value from the failed step. Example: if every view up to player_guard_live is
    // found but refresh_layout is not, id is R.id.refresh_layout and the message ends in
    // id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no caller receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
