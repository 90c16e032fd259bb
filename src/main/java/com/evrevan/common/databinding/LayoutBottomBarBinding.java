/*
 * View binding for layout_bottom_bar, whose views are placed directly into a caller-supplied
 * parent rather than under a root of their own. That is why the only inflate overload requires a
 * parent and binds the parent itself. bind looks up ivFullscreen, ivPlay and llBottomBar in that
 * order and stops at the first one missing.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class LayoutBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBottomBar;

  private LayoutBottomBarBinding(@NonNull View rootView, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llBottomBar) {
    this.rootView = rootView;
    this.ivFullscreen = ivFullscreen;
    this.ivPlay = ivPlay;
    this.llBottomBar = llBottomBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory, because the layout's views become its children and parent then serves
    // as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views are already children of
    // parent when bind searches it.
    inflater.inflate(R.layout.layout_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      // rootView is kept as the plain View it was given, with no cast, so any parent type can
      // serve as the root.
      return new LayoutBottomBarBinding(rootView, ivFullscreen, ivPlay, llBottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
