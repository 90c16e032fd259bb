/*
 * View binding for layout_error, a LinearLayout root holding an error TextView and an ImageView.
 * inflate creates the layout detached, adds it to parent only when asked, and passes the root to
 * bind. bind looks up error_text and then loading_errorimg. llError is the root itself, so it
 * needs no lookup.
 */
package com.evrevan.common.databinding;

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

import com.evrevan.common.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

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
    // Because attachToRoot is false, the addView below is the only attach step, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If error_text is present but loading_errorimg is not, id holds R.id.loading_errorimg at the
    // throw, so the message names the image.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // llError is the root cast to LinearLayout, so it never reaches the missing-ID path and is
      // the same object getRoot() returns.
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
