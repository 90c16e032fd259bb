/*
 * Gives typed, non-null access to the main screen's views: a ConstraintLayout root, a LinearLayout
 * nav bar, and the ImageView, LinearLayout and TextView of its home entry. Both inflate overloads
 * end in bind, which wraps an already inflated tree or throws naming the first required id it
 * cannot find. The root is stored twice, as rootView and as container, so both fields refer to the
 * same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivNavHome;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final LinearLayout llNavHome;

  @NonNull
  public final TextView tvNavHome;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivNavHome,
      @NonNull LinearLayout llNav, @NonNull LinearLayout llNavHome, @NonNull TextView tvNavHome) {
    this.rootView = rootView;
    this.container = container;
    this.ivNavHome = ivNavHome;
    this.llNav = llNav;
    this.llNavHome = llNavHome;
    this.tvNavHome = tvNavHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so the parent only supplies layout parameters. Attaching is
    // done separately by addView, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_nav_home;
      ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = ViewBindings.findChildViewById(rootView, id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.ll_nav_home;
      LinearLayout llNavHome = ViewBindings.findChildViewById(rootView, id);
      if (llNavHome == null) {
        break missingId;
      }

      id = R.id.tv_nav_home;
      TextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHome == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, container, ivNavHome, llNav,
          llNavHome, tvNavHome);
    }
    // Reached only by a break, with id still holding the lookup that failed. getResourceName turns
    // that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
