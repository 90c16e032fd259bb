/*
 * Binds the title-bar layout to typed references for its root ConstraintLayout, three ImageViews
 * and three TextViews. Either inflate overload builds the view tree and passes it to bind, which
 * looks up each child by id in a fixed order and builds the binding only when all six are found.
 * If any is absent it throws, naming the first missing id. Callers put getRoot on screen and use
 * the public fields to set icons and text.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class ViewCustomTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ViewCustomTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChooseTitle, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull TextView tvCenter, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivChooseTitle = ivChooseTitle;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means parent layout params are not applied and nothing is attached, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and the parent only supplies layout params. Attaching is done separately by
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_custom_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivChooseTitle;
      ImageView ivChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTitle == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast expects the given view to be the layout's root ConstraintLayout; any other view
      // type throws ClassCastException here.
      return new ViewCustomTitleBarBinding((ConstraintLayout) rootView, ivChooseTitle, ivLeft,
          ivRight, tvCenter, tvLeft, tvRight);
    }
    // id still holds the value set just before the failed lookup. For example, if ivChooseTitle is
    // found but ivLeft is not, the message names ivLeft. getResourceName gives the full
    // "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
