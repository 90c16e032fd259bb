/*
 * Binds the views of layout_land_snap_shot. inflate builds the view tree and hands its root to
 * bind, which finds five required children by id and stores them, with the RelativeLayout root, in
 * final fields. The constructor is private, so bind is the only way in, and any binding that
 * exists has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easy.view.TimingTextView;
import com.evrevan.wiseguard.R;

public final class LayoutLandSnapShotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private LayoutLandSnapShotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideoIcon,
      @NonNull ImageView snapShot, @NonNull TimingTextView tvCount, @NonNull TextView tvStoreTip,
      @NonNull CardView videoCard) {
    this.rootView = rootView;
    this.ivVideoIcon = ivVideoIcon;
    this.snapShot = snapShot;
    this.tvCount = tvCount;
    this.tvStoreTip = tvStoreTip;
    this.videoCard = videoCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandSnapShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandSnapShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_land_snap_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandSnapShotBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in field order and stop at the first miss. If both snap_shot and tv_count are
      // absent, id still holds R.id.snap_shot when the block is left, so only that name is
      // reported.
      id = R.id.iv_video_icon;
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

      return new LayoutLandSnapShotBinding((RelativeLayout) rootView, ivVideoIcon, snapShot,
          tvCount, tvStoreTip, videoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
