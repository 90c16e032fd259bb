/*
 * Gives typed access to an image screen made of a ConstraintLayout root, an ImageView and a
 * PhotoView. Both inflate overloads lead to bind, which finds both children by id and throws
 * naming the first missing one. Otherwise it wraps the root and children in a new binding.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.evrevan.wiseguard.R;

public final class ActivityNetImageShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShowBack;

  @NonNull
  public final PhotoView photoView;

  private ActivityNetImageShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShowBack, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivShowBack = ivShowBack;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the parent only supplies layout parameters. Attaching
    // happens in addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_net_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetImageShowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // iv_show_back is looked up first, so if both children are absent the exception names it
      // rather than photoView.
      id = R.id.iv_show_back;
      ImageView ivShowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBack == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityNetImageShowBinding((ConstraintLayout) rootView, ivShowBack, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
