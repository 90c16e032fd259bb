/*
 * Wraps the inflated activity_ipc_media layout, whose root is a LinearLayout, and exposes its
 * child views as final fields. inflate builds the tree and calls bind, which looks up each
 * required id beneath the root and either builds the binding or throws with the name of the first
 * missing id.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evrevan.common.player.UNIPlayView;
import com.evrevan.common.ui.CommonTitleBar;
import com.evrevan.wiseguard.R;
import com.evrevan.wiseguard.custome.MediaViewPager;

public final class ActivityIpcMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitle;

  @NonNull
  public final MediaViewPager mediaViewPager;

  @NonNull
  public final UNIPlayView playView;

  @NonNull
  public final RelativeLayout rlTabContain;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private; bind supplies views it has already checked for null.
   */
  private ActivityIpcMediaBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar commonTitle, @NonNull MediaViewPager mediaViewPager,
      @NonNull UNIPlayView playView, @NonNull RelativeLayout rlTabContain,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.mediaViewPager = mediaViewPager;
    this.playView = playView;
    this.rlTabContain = rlTabContain;
    this.tabLayout = tabLayout;
  }

  /**
   * Typed as LinearLayout to match the layout's root, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpcMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpcMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root instead of parent; attaching happens
    // below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ipc_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so the first missing id is the one reported; a view with a
   * matching id but another class fails with ClassCastException.
   */
  @NonNull
  public static ActivityIpcMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_title;
      CommonTitleBar commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.media_view_pager;
      MediaViewPager mediaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewPager == null) {
        break missingId;
      }

      id = R.id.play_view;
      UNIPlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rl_tab_contain;
      RelativeLayout rlTabContain = ViewBindings.findChildViewById(rootView, id);
      if (rlTabContain == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast only after all five views are found, so a root that is not a LinearLayout
      // surfaces as ClassCastException at this point.
      return new ActivityIpcMediaBinding((LinearLayout) rootView, commonTitle, mediaViewPager,
          playView, rlTabContain, tabLayout);
    }
    // Turns the failed id into a package:id/name string; for example, a missing tab_layout
    // produces a message ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
