/*
 * Gives typed access to the home fragment's views under a RelativeLayout root. These are an
 * AppBarLayout, two ConstraintLayouts, four ImageViews, four TextViews, a MagicIndicator, a
 * SwipeRefreshLayout and a ViewPager2. Both inflate overloads end in bind, which looks up all
 * fourteen children in alphabetical order of their ids. At the first miss it breaks out of the
 * labelled block and throws with that id's resource name. Only when every child is found is the
 * root cast and the binding built.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.evrevan.wiseguard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clHomeHeader;

  @NonNull
  public final ImageView ivHomeAdd;

  @NonNull
  public final ImageView ivHomeMessage;

  @NonNull
  public final ImageView ivHomeMore;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ConstraintLayout layoutWeather;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeDate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final ViewPager2 vpDeviceShow;

  /**
   * Private, so each instance comes from bind with all fifteen views non-null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clHomeHeader,
      @NonNull ImageView ivHomeAdd, @NonNull ImageView ivHomeMessage, @NonNull ImageView ivHomeMore,
      @NonNull ImageView ivWeather, @NonNull ConstraintLayout layoutWeather,
      @NonNull MagicIndicator magicIndicator, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvHome, @NonNull TextView tvHomeDate, @NonNull TextView tvTemperature,
      @NonNull TextView tvWeather, @NonNull ViewPager2 vpDeviceShow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clHomeHeader = clHomeHeader;
    this.ivHomeAdd = ivHomeAdd;
    this.ivHomeMessage = ivHomeMessage;
    this.ivHomeMore = ivHomeMore;
    this.ivWeather = ivWeather;
    this.layoutWeather = layoutWeather;
    this.magicIndicator = magicIndicator;
    this.swipeRefresh = swipeRefresh;
    this.tvHome = tvHome;
    this.tvHomeDate = tvHomeDate;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.vpDeviceShow = vpDeviceShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so parent only provides layout parameters. addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so the reported id is the alphabetically first
      // missing one. For example, with tv_home and vp_device_show both absent, tv_home is named
      // and vp_device_show is never searched.
      id = R.id.app_bar_layout;
      // findChildViewById searches below rootView rather than rootView itself, so a child is found
      // at any depth under the root but never as the root.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_home_header;
      ConstraintLayout clHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHomeHeader == null) {
        break missingId;
      }

      id = R.id.iv_home_add;
      ImageView ivHomeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAdd == null) {
        break missingId;
      }

      id = R.id.iv_home_message;
      ImageView ivHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMessage == null) {
        break missingId;
      }

      id = R.id.iv_home_more;
      ImageView ivHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMore == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.layout_weather;
      ConstraintLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // swipe_refresh is checked after magic_indicator and before the TextViews, so when it is
      // missing, any missing TextView goes unreported.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_home_date;
      TextView tvHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.vp_device_show;
      ViewPager2 vpDeviceShow = ViewBindings.findChildViewById(rootView, id);
      if (vpDeviceShow == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds, so a root of another
      // type throws ClassCastException here instead of the missing-view exception.
      return new FragmentHomeBinding((RelativeLayout) rootView, appBarLayout, clHomeHeader,
          ivHomeAdd, ivHomeMessage, ivHomeMore, ivWeather, layoutWeather, magicIndicator,
          swipeRefresh, tvHome, tvHomeDate, tvTemperature, tvWeather, vpDeviceShow);
    }
    // Reached only by a break. getResourceName converts the failing id to its full resource name,
    // and throws its own exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
