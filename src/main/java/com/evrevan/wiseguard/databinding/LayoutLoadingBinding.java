/*
 * Binds layout_loading, whose root is a LinearLayout holding one required ProgressBar. inflate
 * creates the tree and passes the root to bind, which fills the final fields once; the private
 * constructor makes bind the only way to get a binding.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, because bind assigns the cast root here instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar loadingProgress;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast rather than looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, before any id check.
      LinearLayout llLoading = (LinearLayout) rootView;

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, llLoading, loadingProgress);
    }
    // Reached only when loading_progress is absent, giving a message that ends in
    // id/loading_progress after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
