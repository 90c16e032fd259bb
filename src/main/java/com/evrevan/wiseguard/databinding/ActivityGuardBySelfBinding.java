/*
 * Gives typed access to fifteen views of the guard-by-self layout, including a drawer, a player
 * view, two RecyclerViews and an included record layout with its own binding. inflate creates the
 * view tree and hands its root to bind. bind looks up each view in field order and builds the
 * binding only when all fifteen are present; otherwise it throws naming the first absent id. A
 * returned binding only finds views. It sets no adapters, layout managers or listeners, so any
 * setup of the lists and the player is left to the code that uses these fields.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.evrevan.common.player.UNIPlayView;
import com.evrevan.common.ui.CommonTitleBar;
import com.evrevan.wiseguard.R;

public final class ActivityGuardBySelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleGuardBySelf;

  @NonNull
  public final SwipeDrawer dlList;

  @NonNull
  public final LinearLayout flList;

  /**
   * This field is the binding of the included record layout rather than a raw view. It is the same
   * binding type that ActivityGuardByMoneyBinding exposes, so code that works on the record views
   * can take this field from either screen.
   */
  @NonNull
  public final LayoutGuardRecordBinding includeGuardRecord;

  @NonNull
  public final ImageView ivRecycleBg;

  @NonNull
  public final UNIPlayView playerGuardBySelf;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlGuardRecords;

  /**
   * Here rl_record_number is a RelativeLayout, while the guard-by-money binding types the same id
   * as ConstraintLayout. Code shared between the two screens cannot assume one type for this
   * field.
   */
  @NonNull
  public final RelativeLayout rlRecordNumber;

  /**
   * Both RecyclerViews come back exactly as inflated. Nothing in this binding gives them an
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvRightGuardRecords;

  @NonNull
  public final RecyclerView rvRightIpc;

  @NonNull
  public final TextView tvFinishTrustee;

  @NonNull
  public final TextView tvInComeNumber;

  @NonNull
  public final TextView tvPersionNumber;

  @NonNull
  public final TextView tvTagCount;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views already
   * checked for null.
   */
  private ActivityGuardBySelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar commonTitleGuardBySelf, @NonNull SwipeDrawer dlList,
      @NonNull LinearLayout flList, @NonNull LayoutGuardRecordBinding includeGuardRecord,
      @NonNull ImageView ivRecycleBg, @NonNull UNIPlayView playerGuardBySelf,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RelativeLayout rlGuardRecords,
      @NonNull RelativeLayout rlRecordNumber, @NonNull RecyclerView rvRightGuardRecords,
      @NonNull RecyclerView rvRightIpc, @NonNull TextView tvFinishTrustee,
      @NonNull TextView tvInComeNumber, @NonNull TextView tvPersionNumber,
      @NonNull TextView tvTagCount) {
    this.rootView = rootView;
    this.commonTitleGuardBySelf = commonTitleGuardBySelf;
    this.dlList = dlList;
    this.flList = flList;
    this.includeGuardRecord = includeGuardRecord;
    this.ivRecycleBg = ivRecycleBg;
    this.playerGuardBySelf = playerGuardBySelf;
    this.rlBottomLayout = rlBottomLayout;
    this.rlGuardRecords = rlGuardRecords;
    this.rlRecordNumber = rlRecordNumber;
    this.rvRightGuardRecords = rvRightGuardRecords;
    this.rvRightIpc = rvRightIpc;
    this.tvFinishTrustee = tvFinishTrustee;
    this.tvInComeNumber = tvInComeNumber;
    this.tvPersionNumber = tvPersionNumber;
    this.tvTagCount = tvTagCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardBySelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardBySelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added to the parent only on request. An
    // attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guard_by_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardBySelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen lookups run in the same order as the fields. id is updated before each one, so
    // if both dl_list and tv_tag_count are missing, the exception names dl_list, because the block
    // exits at the first failure.
    missingId: {
      id = R.id.common_title_guard_by_self;
      CommonTitleBar commonTitleGuardBySelf = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleGuardBySelf == null) {
        break missingId;
      }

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

      id = R.id.include_guard_record;
      // The include is found as a plain View and then wrapped by its own binding on the next step.
      View includeGuardRecord = ViewBindings.findChildViewById(rootView, id);
      if (includeGuardRecord == null) {
        break missingId;
      }
      // This nested bind runs before iv_recycle_bg is searched, so any exception it raises skips
      // the remaining eleven lookups.
      LayoutGuardRecordBinding binding_includeGuardRecord = LayoutGuardRecordBinding.bind(includeGuardRecord);

      id = R.id.iv_recycle_bg;
      ImageView ivRecycleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleBg == null) {
        break missingId;
      }

      id = R.id.player_guard_by_self;
      // The player view is only located here; nothing in this binding configures it or starts
      // playback.
      UNIPlayView playerGuardBySelf = ViewBindings.findChildViewById(rootView, id);
      if (playerGuardBySelf == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_guard_records;
      RelativeLayout rlGuardRecords = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardRecords == null) {
        break missingId;
      }

      id = R.id.rl_record_number;
      RelativeLayout rlRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordNumber == null) {
        break missingId;
      }

      id = R.id.rv_right_guard_records;
      RecyclerView rvRightGuardRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRightGuardRecords == null) {
        break missingId;
      }

      id = R.id.rv_right_ipc;
      RecyclerView rvRightIpc = ViewBindings.findChildViewById(rootView, id);
      if (rvRightIpc == null) {
        break missingId;
      }

      id = R.id.tv_finish_trustee;
      TextView tvFinishTrustee = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTrustee == null) {
        break missingId;
      }

      id = R.id.tv_in_come_number;
      TextView tvInComeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInComeNumber == null) {
        break missingId;
      }

      id = R.id.tv_persion_number;
      TextView tvPersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPersionNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag_count;
      TextView tvTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException only after all fifteen lookups have passed.
      return new ActivityGuardBySelfBinding((ConstraintLayout) rootView, commonTitleGuardBySelf,
          dlList, flList, binding_includeGuardRecord, ivRecycleBg, playerGuardBySelf,
          rlBottomLayout, rlGuardRecords, rlRecordNumber, rvRightGuardRecords, rvRightIpc,
          tvFinishTrustee, tvInComeNumber, tvPersionNumber, tvTagCount);
    }
    // getResourceName converts the remembered id into package:type/entry form for the message. For
    // example, a missing rv_right_ipc yields a message ending in id/rv_right_ipc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
