/*
 * Binds the empty-state layout, a LinearLayout root holding an ImageView found by id. inflate
 * produces the root from R.layout.layout_empty and defers to bind, which either returns a complete
 * binding or throws a NullPointerException naming the missing id.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind takes it from the root rather than looking it up, so
   * it is never a separate child view.
   */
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
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself serves as llEmpty, with no id lookup. A root that is not a LinearLayout
      // fails here with ClassCastException before the image is searched for.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.loading_emptyimg;
      ImageView loadingEmptyimg = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmptyimg == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, llEmpty, loadingEmptyimg);
    }
    // Only loading_emptyimg can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
