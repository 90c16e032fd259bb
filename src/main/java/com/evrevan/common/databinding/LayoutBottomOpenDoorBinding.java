/*
 * View binding for layout_bottom_open_door, a ConstraintLayout root holding a TextView and a
 * RecyclerView. inflate creates the layout detached, optionally adds it to parent, and always
 * hands the root to bind. bind finds bottomOpenAll and then rvContent by ID, throwing
 * NullPointerException with the name of the first one missing. dialogBg is not looked up, because
 * it is the root itself.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class LayoutBottomOpenDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomOpenAll;

  @NonNull
  public final ConstraintLayout dialogBg;

  @NonNull
  public final RecyclerView rvContent;

  private LayoutBottomOpenDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomOpenAll, @NonNull ConstraintLayout dialogBg,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.bottomOpenAll = bottomOpenAll;
    this.dialogBg = dialogBg;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomOpenDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomOpenDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the explicit addView below is the only attach step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_open_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomOpenDoorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bottomOpenAll;
      TextView bottomOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (bottomOpenAll == null) {
        break missingId;
      }

      // dialogBg is the root cast to ConstraintLayout, so it never triggers the missing-ID path,
      // and it is the same object getRoot() returns.
      ConstraintLayout dialogBg = (ConstraintLayout) rootView;

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reaching this return means both lookups succeeded, so every field of the new instance is
      // non-null.
      return new LayoutBottomOpenDoorBinding((ConstraintLayout) rootView, bottomOpenAll, dialogBg,
          rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
