/*
 * Binds the error-state layout, a LinearLayout root plus a TextView and an ImageView found by id.
 * inflate builds the root from R.layout.layout_error and passes it to bind. bind checks error_text
 * first, then casts the root, then checks loading_errorimg, and throws naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * This is the same object as rootView, taken from the root in bind rather than searched for.
   */
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ImageView loadingErrorimg;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout llError, @NonNull ImageView loadingErrorimg) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.llError = llError;
    this.loadingErrorimg = loadingErrorimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout itself. attachToParent true requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast comes after the error_text lookup. A root that lacks error_text therefore reports
      // that missing id, even if it is not a LinearLayout, and no ClassCastException is raised.
      LinearLayout llError = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView loadingErrorimg = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorimg == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorText, llError, loadingErrorimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
