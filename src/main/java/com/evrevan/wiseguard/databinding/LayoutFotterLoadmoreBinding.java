/*
 * Binds the load-more footer by inflating its views straight into a caller's parent and then
 * reading the progress bar and message text from that parent. The binding's root is the parent
 * passed in, so getRoot returns that container rather than a view defined by the layout.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutFotterLoadmoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvMessage;

  private LayoutFotterLoadmoreBinding(@NonNull View rootView, @NonNull ProgressBar loadingView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because the views are added to it and it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument overload attaches the inflated content to parent.
    // bind then searches the parent's descendants for the two ids.
    inflater.inflate(R.layout.layout_fotter_loadmore, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is kept as a plain View without a cast, so any parent type is accepted.
      return new LayoutFotterLoadmoreBinding(rootView, loadingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
