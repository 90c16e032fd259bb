/*
 * Binds six views under a ConstraintLayout root: a header ConstraintLayout, a close ImageView, a
 * LinearLayout, a RecyclerView and two TextViews. inflate produces the tree from the layout
 * resource and hands it to bind. bind checks each id in turn and either returns the binding or
 * throws on the first gap. Because the constructor is private, this class cannot produce a binding
 * with a null field.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RecyclerView rvSelection;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Called only from bind, after all six lookups succeed.
   */
  private LayoutSelectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottomBar, @NonNull RecyclerView rvSelection,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivClose = ivClose;
    this.llBottomBar = llBottomBar;
    this.rvSelection = rvSelection;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; adding by hand below keeps the returned view the
    // inflated root.
    View root = inflater.inflate(R.layout.layout_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks follow the id names, from cl_header first to tv_ok last. If only tv_ok is absent, the
    // five earlier lookups still run before the throw names tv_ok.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.rv_selection;
      RecyclerView rvSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvSelection == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws before any binding is returned.
      return new LayoutSelectionBottomSheetBinding((ConstraintLayout) rootView, clHeader, ivClose,
          llBottomBar, rvSelection, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
