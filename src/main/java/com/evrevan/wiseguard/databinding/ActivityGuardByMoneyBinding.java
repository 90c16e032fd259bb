/*
 * Gives typed access to ten views of the guard-by-money layout, one of which is an included record
 * layout exposed through its own binding. Creation always runs inflate, then bind, then the
 * private constructor. Because bind builds an instance only after every lookup succeeds, every
 * field of a returned binding is non-null and fixed for its lifetime. Any missing view instead
 * stops bind with an exception naming the first id it could not find.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.ui.CommonTitleBar;
import com.evrevan.wiseguard.R;

public final class ActivityGuardByMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleGuardBySelf;

  /**
   * This is the binding of the included record layout, made by LayoutGuardRecordBinding.bind on
   * the include's root view, rather than a raw view; the children of that layout are reached
   * through it.
   */
  @NonNull
  public final LayoutGuardRecordBinding includeGuardRecord;

  @NonNull
  public final LinearLayout llDataNumber;

  @NonNull
  public final LinearLayout llShowClockAlarm;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  /**
   * The layout must declare this id as a ConstraintLayout. The generic lookup casts to the
   * declared variable type, so a different view type would throw ClassCastException inside bind.
   */
  @NonNull
  public final ConstraintLayout rlRecordNumber;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvFinishTrustee;

  @NonNull
  public final TextView tvTagCount;

  @NonNull
  public final TextView tvTodayIncome;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityGuardByMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar commonTitleGuardBySelf,
      @NonNull LayoutGuardRecordBinding includeGuardRecord, @NonNull LinearLayout llDataNumber,
      @NonNull LinearLayout llShowClockAlarm, @NonNull RelativeLayout rlBottomLayout,
      @NonNull ConstraintLayout rlRecordNumber, @NonNull TextView tvBuyTime,
      @NonNull TextView tvFinishTrustee, @NonNull TextView tvTagCount,
      @NonNull TextView tvTodayIncome) {
    this.rootView = rootView;
    this.commonTitleGuardBySelf = commonTitleGuardBySelf;
    this.includeGuardRecord = includeGuardRecord;
    this.llDataNumber = llDataNumber;
    this.llShowClockAlarm = llShowClockAlarm;
    this.rlBottomLayout = rlBottomLayout;
    this.rlRecordNumber = rlRecordNumber;
    this.tvBuyTime = tvBuyTime;
    this.tvFinishTrustee = tvFinishTrustee;
    this.tvTagCount = tvTagCount;
    this.tvTodayIncome = tvTodayIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuardByMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuardByMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added to the parent afterwards, so bind
    // always sees the layout root. Passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guard_by_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuardByMoneyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first missing view's
    // id and later views are never searched. For example, if ll_data_number is absent, the loop
    // stops there, and rl_bottom_layout and the views after it are never looked up.
    missingId: {
      id = R.id.common_title_guard_by_self;
      CommonTitleBar commonTitleGuardBySelf = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleGuardBySelf == null) {
        break missingId;
      }

      id = R.id.include_guard_record;
      View includeGuardRecord = ViewBindings.findChildViewById(rootView, id);
      if (includeGuardRecord == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises leaves this
      // method before ll_data_number is searched.
      LayoutGuardRecordBinding binding_includeGuardRecord = LayoutGuardRecordBinding.bind(includeGuardRecord);

      id = R.id.ll_data_number;
      LinearLayout llDataNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDataNumber == null) {
        break missingId;
      }

      id = R.id.ll_show_clock_alarm;
      LinearLayout llShowClockAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llShowClockAlarm == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_record_number;
      ConstraintLayout rlRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_trustee;
      TextView tvFinishTrustee = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTrustee == null) {
        break missingId;
      }

      id = R.id.tv_tag_count;
      TextView tvTagCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTagCount == null) {
        break missingId;
      }

      id = R.id.tv_today_income;
      TextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayIncome == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ActivityGuardByMoneyBinding((ConstraintLayout) rootView, commonTitleGuardBySelf,
          binding_includeGuardRecord, llDataNumber, llShowClockAlarm, rlBottomLayout,
          rlRecordNumber, tvBuyTime, tvFinishTrustee, tvTagCount, tvTodayIncome);
    }
    // getResourceName gives the package:type/entry form. If tv_buy_time is the missing view, the
    // message therefore ends in id/tv_buy_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
