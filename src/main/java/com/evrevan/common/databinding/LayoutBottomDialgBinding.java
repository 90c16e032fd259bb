/*
 * View binding for layout_bottom_dialg, a ConstraintLayout holding a title TextView, a close
 * ImageView and a RecyclerView. inflate creates the layout detached, optionally adds it to parent,
 * and passes the root to bind. bind resolves the three children by ID in the order title, close
 * button, list. It stops at the first ID that has no view. dialogBg needs no lookup because it is
 * the root itself.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class LayoutBottomDialgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final ConstraintLayout dialogBg;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView rvContent;

  private LayoutBottomDialgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTitle, @NonNull ConstraintLayout dialogBg,
      @NonNull ImageView ivCloseDialog, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.dialogBg = dialogBg;
    this.ivCloseDialog = ivCloseDialog;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params here, and the addView
    // below attaches the root when the caller asks.
    View root = inflater.inflate(R.layout.layout_bottom_dialg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If ivCloseDialog is missing while bottomTitle is present, id holds R.id.ivCloseDialog when
    // the block is left, so the message names the close button.
    missingId: {
      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      // dialogBg is the root view itself, so it cannot be missing and refers to the same object
      // getRoot() returns.
      ConstraintLayout dialogBg = (ConstraintLayout) rootView;

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for the private field; a root of any other type
      // fails at the cast above it.
      return new LayoutBottomDialgBinding((ConstraintLayout) rootView, bottomTitle, dialogBg,
          ivCloseDialog, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
