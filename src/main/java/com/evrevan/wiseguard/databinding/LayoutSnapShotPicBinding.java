/*
 * Binds five views under a ConstraintLayout root: two ImageViews, a TimingTextView, a TextView and
 * a CardView. inflate turns the layout resource into a view tree and calls bind. bind looks up
 * each child by id and stops at the first absent one, throwing with that id's resource name.
 * Otherwise it returns a binding whose fields are all non-null.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easy.view.TimingTextView;
import com.evrevan.wiseguard.R;

public final class LayoutSnapShotPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ImageView snapShot;

  @NonNull
  public final TimingTextView tvCount;

  @NonNull
  public final TextView tvStoreTip;

  @NonNull
  public final CardView videoCard;

  /**
   * Private; each argument reaches here only after bind has found it.
   */
  private LayoutSnapShotPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoIcon, @NonNull ImageView snapShot, @NonNull TimingTextView tvCount,
      @NonNull TextView tvStoreTip, @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.ivVideoIcon = ivVideoIcon;
    this.snapShot = snapShot;
    this.tvCount = tvCount;
    this.tvStoreTip = tvStoreTip;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnapShotPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnapShotPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.layout_snap_shot_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnapShotPicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so its name is the one reported when several views are missing.
      id = R.id.iv_videoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.snap_shot;
      ImageView snapShot = ViewBindings.findChildViewById(rootView, id);
      if (snapShot == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The generic lookup is cast to TimingTextView on assignment. A view with this id but
      // another type fails with ClassCastException here instead of returning null.
      TimingTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_store_tip;
      TextView tvStoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTip == null) {
        break missingId;
      }

      id = R.id.video_card;
      CardView videoCard = ViewBindings.findChildViewById(rootView, id);
      if (videoCard == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new LayoutSnapShotPicBinding((ConstraintLayout) rootView, ivVideoIcon, snapShot,
          tvCount, tvStoreTip, videoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
