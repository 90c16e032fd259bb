/*
 * View binding for layout_empty, a LinearLayout root that holds one ImageView. inflate creates the
 * layout detached, adds it to parent only on request, and passes the root to bind. llEmpty is the
 * root itself, so loading_emptyimg is the only lookup that can fail.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView loadingEmptyimg;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull ImageView loadingEmptyimg) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.loadingEmptyimg = loadingEmptyimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // llEmpty needs no lookup because it is the root view. A root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.loading_emptyimg;
      ImageView loadingEmptyimg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyimg == null) {
        break missingId;
      }

      // llEmpty and rootView hold the same object, so getRoot() and the llEmpty field are
      // interchangeable.
      return new LayoutEmptyBinding((LinearLayout) rootView, llEmpty, loadingEmptyimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
