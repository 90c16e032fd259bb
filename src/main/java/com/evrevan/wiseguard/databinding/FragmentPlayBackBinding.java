/*
 * Wraps the view tree of one layout whose root is a LinearLayout and keeps one final reference for
 * each child widget the class needs. Both inflate overloads lead into bind, which looks each child
 * up by ID. bind builds the instance only when every lookup succeeds; otherwise it throws, naming
 * the first ID it could not find. The references never change after construction, so callers read
 * the public fields instead of searching the tree again.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

/**
 * Collects references to the widgets used in {@code fragment_play_back.xml}.
 */
public final class FragmentPlayBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCloudIcon;

  @NonNull
  public final ImageView ivDateIcon;

  @NonNull
  public final RadioButton rbCloud;

  @NonNull
  public final RadioButton rbSdCard;

  @NonNull
  public final RadioGroup rgCloudCard;

  @NonNull
  public final TextView tvDateTxt;

  /**
   * Private so that instances come only from bind, which passes these references in after checking
   * that each one is non-null.
   */
  private FragmentPlayBackBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivCloudIcon,
      @NonNull ImageView ivDateIcon, @NonNull RadioButton rbCloud, @NonNull RadioButton rbSdCard,
      @NonNull RadioGroup rgCloudCard, @NonNull TextView tvDateTxt) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivCloudIcon = ivCloudIcon;
    this.ivDateIcon = ivDateIcon;
    this.rbCloud = rbCloud;
    this.rbSdCard = rbSdCard;
    this.rgCloudCard = rgCloudCard;
    this.tvDateTxt = tvDateTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's own
    // layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is passed only so the inflater can build matching
    // layout params. Attaching happens separately below so that bind gets this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_play_back, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayBackBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this block leaves id
    // holding the first missing widget's ID. Lookups run in field order, so when several are
    // missing only the earliest is reported.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches rootView's descendants, not rootView itself.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_cloud_icon;
      ImageView ivCloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudIcon == null) {
        break missingId;
      }

      id = R.id.iv_date_icon;
      ImageView ivDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateIcon == null) {
        break missingId;
      }

      id = R.id.rb_cloud;
      RadioButton rbCloud = ViewBindings.findChildViewById(rootView, id);
      if (rbCloud == null) {
        break missingId;
      }

      id = R.id.rb_sd_card;
      RadioButton rbSdCard = ViewBindings.findChildViewById(rootView, id);
      if (rbSdCard == null) {
        break missingId;
      }

      id = R.id.rg_cloud_card;
      RadioGroup rgCloudCard = ViewBindings.findChildViewById(rootView, id);
      if (rgCloudCard == null) {
        break missingId;
      }

      id = R.id.tv_date_txt;
      TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxt == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentPlayBackBinding((LinearLayout) rootView, clContent, ivCloudIcon,
          ivDateIcon, rbCloud, rbSdCard, rgCloudCard, tvDateTxt);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view readably, for example ending in id/iv_date_icon when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
