/*
 * Gives typed access to the guard record layout. It holds a ConstraintLayout root, exposed both by
 * getRoot and as includeRoot, and ten descendant views that include a SmartRefreshLayout, two
 * RecyclerViews and a TimerView. The inflate overloads inflate R.layout.layout_guard_record and
 * pass its root to bind, which can also take a root inflated elsewhere. bind resolves each view by
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find, so a
 * returned binding never has a null field. All references are final and set once in the private
 * constructor.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrevan.wiseguard.R;
import com.evrevan.wiseguard.custome.TimerView;

public final class LayoutGuardRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGuardRecords;

  /**
   * This is the same object as rootView. bind assigns the root itself rather than searching for a
   * child, so changing this view changes the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout includeRoot;

  @NonNull
  public final ImageView ivGuardChooseEvent;

  @NonNull
  public final LinearLayout llGuardNoData;

  @NonNull
  public final SmartRefreshLayout refreshGuardLayout;

  @NonNull
  public final RelativeLayout rlGuardEventType;

  @NonNull
  public final RelativeLayout rlGuardRecordHeader;

  @NonNull
  public final RecyclerView rvGuardEventType;

  @NonNull
  public final RecyclerView rvGuardRecord;

  @NonNull
  public final TimerView timeCountView;

  @NonNull
  public final TextView tvRemoteGuard;

  private LayoutGuardRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGuardRecords, @NonNull ConstraintLayout includeRoot,
      @NonNull ImageView ivGuardChooseEvent, @NonNull LinearLayout llGuardNoData,
      @NonNull SmartRefreshLayout refreshGuardLayout, @NonNull RelativeLayout rlGuardEventType,
      @NonNull RelativeLayout rlGuardRecordHeader, @NonNull RecyclerView rvGuardEventType,
      @NonNull RecyclerView rvGuardRecord, @NonNull TimerView timeCountView,
      @NonNull TextView tvRemoteGuard) {
    this.rootView = rootView;
    this.flGuardRecords = flGuardRecords;
    this.includeRoot = includeRoot;
    this.ivGuardChooseEvent = ivGuardChooseEvent;
    this.llGuardNoData = llGuardNoData;
    this.refreshGuardLayout = refreshGuardLayout;
    this.rlGuardEventType = rlGuardEventType;
    this.rlGuardRecordHeader = rlGuardRecordHeader;
    this.rvGuardEventType = rvGuardEventType;
    this.rvGuardRecord = rvGuardRecord;
    this.timeCountView = timeCountView;
    this.tvRemoteGuard = tvRemoteGuard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching separately keeps root as the layout's own
    // view so that bind receives it. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_guard_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The order is flGuardRecords, then the root cast, then the nine remaining ids. If, for
    // example, rvGuardRecord and tvRemoteGuard are both absent, the message names rvGuardRecord
    // only.
    missingId: {
      id = R.id.flGuardRecords;
      FrameLayout flGuardRecords = ViewBindings.findChildViewById(rootView, id);
      if (flGuardRecords == null) {
        break missingId;
      }

      // The cast happens after flGuardRecords is found. A root that has flGuardRecords but is not
      // a ConstraintLayout fails here with ClassCastException instead of a missing-id message.
      ConstraintLayout includeRoot = (ConstraintLayout) rootView;

      id = R.id.ivGuardChooseEvent;
      ImageView ivGuardChooseEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivGuardChooseEvent == null) {
        break missingId;
      }

      id = R.id.llGuardNoData;
      LinearLayout llGuardNoData = ViewBindings.findChildViewById(rootView, id);
      if (llGuardNoData == null) {
        break missingId;
      }

      id = R.id.refreshGuardLayout;
      SmartRefreshLayout refreshGuardLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshGuardLayout == null) {
        break missingId;
      }

      id = R.id.rlGuardEventType;
      RelativeLayout rlGuardEventType = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardEventType == null) {
        break missingId;
      }

      id = R.id.rlGuardRecordHeader;
      RelativeLayout rlGuardRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlGuardRecordHeader == null) {
        break missingId;
      }

      id = R.id.rvGuardEventType;
      RecyclerView rvGuardEventType = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardEventType == null) {
        break missingId;
      }

      id = R.id.rvGuardRecord;
      RecyclerView rvGuardRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvGuardRecord == null) {
        break missingId;
      }

      id = R.id.timeCountView;
      TimerView timeCountView = ViewBindings.findChildViewById(rootView, id);
      if (timeCountView == null) {
        break missingId;
      }

      id = R.id.tvRemoteGuard;
      TextView tvRemoteGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteGuard == null) {
        break missingId;
      }

      return new LayoutGuardRecordBinding((ConstraintLayout) rootView, flGuardRecords, includeRoot,
          ivGuardChooseEvent, llGuardNoData, refreshGuardLayout, rlGuardEventType,
          rlGuardRecordHeader, rvGuardEventType, rvGuardRecord, timeCountView, tvRemoteGuard);
    }
    // getResourceName turns the integer id into a full name of the form package:id/entry, which is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
