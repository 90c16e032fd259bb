/*
 * Binds five views under a ConstraintLayout root: a LinearLayout, a RecyclerView and three
 * TextViews. Either inflate overload builds the tree from the layout resource and passes the root
 * to bind. bind checks ids in a fixed order and returns only when all five are found. Otherwise it
 * throws a NullPointerException naming the first missing one.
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

import com.evrevan.wiseguard.R;

public final class LayoutSpeedBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomsheetTop;

  @NonNull
  public final RecyclerView rvBottomSpeed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSpeedTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private LayoutSpeedBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomsheetTop, @NonNull RecyclerView rvBottomSpeed,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSpeedTitle) {
    this.rootView = rootView;
    this.llBottomsheetTop = llBottomsheetTop;
    this.rvBottomSpeed = rvBottomSpeed;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSpeedTitle = tvSpeedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as a ConstraintLayout so callers need no cast; it is the same view that was passed
    // to bind.
    return rootView;
  }

  @NonNull
  public static LayoutSpeedBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_speed_bottomsheet, parent, false);
    if (attachToParent) {
      // With attachToParent true, the root is added at the end of parent's children, and parent
      // must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // tv_cancel and tv_confirm are both required. If the layout lacked tv_confirm, bind would
    // throw after the three earlier lookups pass, and the message would end with tv_confirm's
    // resource name.
    missingId: {
      id = R.id.ll_bottomsheet_top;
      LinearLayout llBottomsheetTop = ViewBindings.findChildViewById(rootView, id);
      if (llBottomsheetTop == null) {
        break missingId;
      }

      id = R.id.rv_bottom_speed;
      RecyclerView rvBottomSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, even after all five lookups have passed.
      return new LayoutSpeedBottomsheetBinding((ConstraintLayout) rootView, llBottomsheetTop,
          rvBottomSpeed, tvCancel, tvConfirm, tvSpeedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
