/*
 * Gives typed access to a FrameLayout root and its two containers, one of them an
 * InterceptingFrameLayout. Both inflate overloads funnel into bind, which needs both containers
 * below the root and throws naming the first one missing. main is the root itself rather than a
 * separate view.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;
import com.evrevan.wiseguard.ui.InterceptingFrameLayout;

public final class ActivityMainWithFlutterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterceptingFrameLayout flutterContainer;

  /**
   * Same object as rootView. bind assigns it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final FrameLayout nativeContainer;

  private ActivityMainWithFlutterBinding(@NonNull FrameLayout rootView,
      @NonNull InterceptingFrameLayout flutterContainer, @NonNull FrameLayout main,
      @NonNull FrameLayout nativeContainer) {
    this.rootView = rootView;
    this.flutterContainer = flutterContainer;
    this.main = main;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainWithFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainWithFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout parameters come from parent. addView below does the
    // attach, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_with_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainWithFlutterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flutter_container;
      InterceptingFrameLayout flutterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flutterContainer == null) {
        break missingId;
      }

      // This cast sits after the flutter_container check. A root missing that child is therefore
      // reported as a missing id even when the root is not a FrameLayout. Otherwise a
      // non-FrameLayout root throws ClassCastException here.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      return new ActivityMainWithFlutterBinding((FrameLayout) rootView, flutterContainer, main,
          nativeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
