/*
 * Gives typed access to a bottom sheet layout with a ConstraintLayout root and five descendants: a
 * close image, a progress bar, a RecyclerView and two text views. Both inflate overloads inflate
 * R.layout.layout_guard_event_detail_bottom_sheet and call bind, and bind may also be used on a
 * root inflated elsewhere. bind resolves every view before it constructs the binding, so a
 * returned binding has no null fields. A missing view ends in a NullPointerException naming its
 * id.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutGuardEventDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvEventList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private LayoutGuardEventDetailBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvEventList, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pbLoading = pbLoading;
    this.rvEventList = rvEventList;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardEventDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardEventDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the root by hand keeps root pointing at the
    // layout instead of the parent. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_guard_event_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardEventDetailBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The order is ivClose, pbLoading, rvEventList, tvEmpty, tvTitle, and the block exits at the
    // first gap. If pbLoading and tvTitle are both absent, only pbLoading is named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvEventList;
      RecyclerView rvEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvEventList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-id message.
      return new LayoutGuardEventDetailBottomSheetBinding((ConstraintLayout) rootView, ivClose,
          pbLoading, rvEventList, tvEmpty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
