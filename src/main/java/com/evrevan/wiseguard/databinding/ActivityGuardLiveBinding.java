/*
 * Wraps the inflated activity_guard_live layout in an object whose final fields hold its child
 * views, so callers reach them without repeated findViewById calls. Callers get an instance
 * through inflate, which inflates the layout and hands its root to bind, or by calling bind
 * directly on an existing view tree. bind looks up every required id beneath the root in a fixed
 * order, and the private constructor only stores what bind found, so every field of a built
 * instance is set. A missing view makes bind throw instead of returning a partial binding, and the
 * root must be a ConstraintLayout because bind casts it.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.leaqi.drawer.SwipeDrawer;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrevan.common.ui.CommonTitleBar;
import com.evrevan.common.ui.timeruler.TimeRulerBar;
import com.evrevan.wiseguard.R;

import me.relex.circleindicator.CircleIndicator;

public final class ActivityGuardLiveBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it, and clGuildRoot refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chronometer chRecordNumber;

  /**
   * Not looked up by id: bind fills it with rootView cast to ConstraintLayout, so this field and
   * getRoot() give the same view.
   */
  @NonNull
  public final ConstraintLayout clGuildRoot;

  @NonNull
  public final CommonTitleBar commonTitle;

  @NonNull
  public final SwipeDrawer dlList;

  @NonNull
  public final FrameLayout flGuardRecords;

  @NonNull
  public final LinearLayout flList;

  @NonNull
  public final ConstraintLayout flPlayerView;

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
  public final LinearLayout llBottomControl;

  @NonNull
  public final LinearLayout llChooseDay;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ImageView playFullScreen;

  @NonNull
  public final RecyclerView recycleViewPlayer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEventType;

  @NonNull
  public final RelativeLayout rlPlayerControl;

  @NonNull
  public final RecyclerView rvChooseDate;

  @NonNull
  public final RecyclerView rvEventType;

  @NonNull
  public final RecyclerView rvGuardRecord;

  @NonNull
  public final CircleIndicator rvIndicator;

  @NonNull
  public final RecyclerView rvRightPlayers;

  @NonNull
  public final TimeRulerBar timeRuler;

  @NonNull
  public final TextView tvBackToLive;

  @NonNull
  public final TextView tvChooseEvent;

  @NonNull
  public final TextView tvChooseMonth;

  /**
   * Private, so instances come from bind, which passes views it has already checked for null; the
   * fields are final and are set once here.
   */
  private ActivityGuardLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer chRecordNumber, @NonNull ConstraintLayout clGuildRoot,
      @NonNull CommonTitleBar commonTitle, @NonNull SwipeDrawer dlList,
      @NonNull FrameLayout flGuardRecords, @NonNull LinearLayout flList,
      @NonNull ConstraintLayout flPlayerView, @NonNull ImageView ivDevTalk,
      @NonNull ImageView ivPlayerPicture, @NonNull ImageView ivPlayerPtz,
      @NonNull ImageView ivPlayerRecord, @NonNull ImageView ivPlayerSound,
      @NonNull LinearLayout llBottomControl, @NonNull LinearLayout llChooseDay,
      @NonNull LinearLayout llNoData, @NonNull ImageView playFullScreen,
      @NonNull RecyclerView recycleViewPlayer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlEventType, @NonNull RelativeLayout rlPlayerControl,
      @NonNull RecyclerView rvChooseDate, @NonNull RecyclerView rvEventType,
      @NonNull RecyclerView rvGuardRecord, @NonNull CircleIndicator rvIndicator,
      @NonNull RecyclerView rvRightPlayers, @NonNull TimeRulerBar timeRuler,
      @NonNull TextView tvBackToLive, @NonNull TextView tvChooseEvent,
      @NonNull TextView tvChooseMonth) {
    this.rootView = rootView;
    this.chRecordNumber = chRecordNumber;
    this.clGuildRoot = clGuildRoot;
    this.commonTitle = commonTitle;
    this.dlList = dlList;
    this.flGuardRecords = flGuardRecords;
    this.flList = flList;
    this.flPlayerView = flPlayerView;
    this.ivDevTalk = ivDevTalk;
    this.ivPlayerPicture = ivPlayerPicture;
    this.ivPlayerPtz = ivPlayerPtz;
    this.ivPlayerRecord = ivPlayerRecord;
    this.ivPlayerSound = ivPlayerSound;
    this.llBottomControl = llBottomControl;
    this.llChooseDay = llChooseDay;
    this.llNoData = llNoData;
    this.playFullScreen = playFullScreen;
    this.recycleViewPlayer = recycleViewPlayer;
    this.refreshLayout = refreshLayout;
    this.rlEventType = rlEventType;
    this.rlPlayerControl = rlPlayerControl;
    this.rvChooseDate = rvChooseDate;
    this.rvEventType = rvEventType;
    this.rvGuardRecord = rvGuardRecord;
    this.rvIndicator = rvIndicator;
    this.rvRightPlayers = rvRightPlayers;
    this.timeRuler = timeRuler;
    this.tvBackToLive = tvBackToLive;
    this.tvChooseEvent = tvChooseEvent;
    this.tvChooseMonth = tvChooseMonth;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root as that
   * class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to the screen itself.
   */
  @NonNull
  public static ActivityGuardLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout parameters for the root. When attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityGuardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than parent; the root is
    // then added by hand, which keeps bind's argument the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.activity_guard_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, whether it came from inflate or from another
   * inflater. Each id is looked up beneath rootView in turn, and the generic lookup result is cast
   * to the declared local type, so a view with the right id but a different class raises
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityGuardLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the earliest
      // one in this sequence.
      id = R.id.ch_record_number;
      Chronometer chRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (chRecordNumber == null) {
        break missingId;
      }

      // The cast runs after the first lookup: if ch_record_number is found but the root is not a
      // ConstraintLayout, bind fails here with ClassCastException before checking the remaining
      // ids.
      ConstraintLayout clGuildRoot = (ConstraintLayout) rootView;

      id = R.id.common_title;
      CommonTitleBar commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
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

      id = R.id.fl_player_view;
      ConstraintLayout flPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerView == null) {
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

      id = R.id.play_full_screen;
      ImageView playFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (playFullScreen == null) {
        break missingId;
      }

      id = R.id.recycle_view_player;
      RecyclerView recycleViewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewPlayer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_event_type;
      RelativeLayout rlEventType = ViewBindings.findChildViewById(rootView, id);
      if (rlEventType == null) {
        break missingId;
      }

      id = R.id.rl_player_control;
      RelativeLayout rlPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerControl == null) {
        break missingId;
      }

      id = R.id.rv_choose_date;
      RecyclerView rvChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseDate == null) {
        break missingId;
      }

      id = R.id.rv_event_type;
      RecyclerView rvEventType = ViewBindings.findChildViewById(rootView, id);
      if (rvEventType == null) {
        break missingId;
      }

      id = R.id.rv_guard_record;
      RecyclerView rvGuardRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardRecord == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      CircleIndicator rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rv_right_players;
      RecyclerView rvRightPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvRightPlayers == null) {
        break missingId;
      }

      id = R.id.time_ruler;
      TimeRulerBar timeRuler = ViewBindings.findChildViewById(rootView, id);
      if (timeRuler == null) {
        break missingId;
      }

      id = R.id.tv_back_to_live;
      TextView tvBackToLive = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToLive == null) {
        break missingId;
      }

      id = R.id.tv_choose_event;
      TextView tvChooseEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseEvent == null) {
        break missingId;
      }

      id = R.id.tv_choose_month;
      TextView tvChooseMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseMonth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so
      // rootView and clGuildRoot hold the same object.
      return new ActivityGuardLiveBinding((ConstraintLayout) rootView, chRecordNumber, clGuildRoot,
          commonTitle, dlList, flGuardRecords, flList, flPlayerView, ivDevTalk, ivPlayerPicture,
          ivPlayerPtz, ivPlayerRecord, ivPlayerSound, llBottomControl, llChooseDay, llNoData,
          playFullScreen, recycleViewPlayer, refreshLayout, rlEventType, rlPlayerControl,
          rvChooseDate, rvEventType, rvGuardRecord, rvIndicator, rvRightPlayers, timeRuler,
          tvBackToLive, tvChooseEvent, tvChooseMonth);
    }
    // id still holds the value from the step that failed, and getResourceName turns it into a
    // package:id/name string. Example: if ch_record_number and common_title are found but dl_list
    // is not, the break happens with id = R.id.dl_list and the message ends in id/dl_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
