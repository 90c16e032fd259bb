/*
 * Holds the single RecyclerView of a layout whose root is a ConstraintLayout. inflate creates the
 * view tree from the layout resource, and bind finds the RecyclerView by id. bind returns the
 * binding, or throws a NullPointerException carrying the id's resource name.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutPopupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView popRecyclerView;

  private LayoutPopupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView popRecyclerView) {
    this.rootView = rootView;
    this.popRecyclerView = popRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_list, parent, false);
    // Valid only with a non-null parent; the view is added after inflation, not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pop_recycler_view;
      RecyclerView popRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id sits under the root, and control jumps past the
      // return to the throw.
      if (popRecyclerView == null) {
        break missingId;
      }

      // The private constructor plus this cast means every instance wraps a ConstraintLayout root.
      return new LayoutPopupListBinding((ConstraintLayout) rootView, popRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
