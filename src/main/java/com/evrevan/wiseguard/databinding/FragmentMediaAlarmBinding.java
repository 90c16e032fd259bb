/*
 * Turns the fragment_media_alarm layout into typed view fields. Either inflate overload builds the
 * view tree and passes its root to bind, which finds each required child by id and wraps them in a
 * new binding. The binding's root is cast to ConstraintLayout. Callers show getRoot and reach
 * alarmRecyclerView, llSelectDate, refreshAlarmLayout and tvChooseAlarmDate directly. bind throws
 * if any of the four ids is absent under the given root.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrevan.wiseguard.R;

/**
 * 报警event
 */
public final class FragmentMediaAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alarmRecyclerView;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final SmartRefreshLayout refreshAlarmLayout;

  @NonNull
  public final TextView tvChooseAlarmDate;

  private FragmentMediaAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alarmRecyclerView, @NonNull LinearLayout llSelectDate,
      @NonNull SmartRefreshLayout refreshAlarmLayout, @NonNull TextView tvChooseAlarmDate) {
    this.rootView = rootView;
    this.alarmRecyclerView = alarmRecyclerView;
    this.llSelectDate = llSelectDate;
    this.refreshAlarmLayout = refreshAlarmLayout;
    this.tvChooseAlarmDate = tvChooseAlarmDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout root gets no parent to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; attaching is
    // then done by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view, checked in the order below.
    missingId: {
      id = R.id.alarm_recycler_view;
      RecyclerView alarmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.refresh_alarm_layout;
      SmartRefreshLayout refreshAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshAlarmLayout == null) {
        break missingId;
      }

      id = R.id.tv_choose_alarm_date;
      TextView tvChooseAlarmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAlarmDate == null) {
        break missingId;
      }

      // The root must be the layout's ConstraintLayout; any other view type makes this cast throw
      // ClassCastException.
      return new FragmentMediaAlarmBinding((ConstraintLayout) rootView, alarmRecyclerView,
          llSelectDate, refreshAlarmLayout, tvChooseAlarmDate);
    }
    // Reached only through a break; getResourceName gives the package:id/entry form, e.g. ending
    // in id/refresh_alarm_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
