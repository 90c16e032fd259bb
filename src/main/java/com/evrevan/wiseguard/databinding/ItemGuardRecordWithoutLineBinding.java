/*
 * Holds typed references to the views of the item_guard_record_without_line layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand its top
 * view to bind. bind looks up each required child by ID, in field order, and builds the holder
 * only if every one is present. The first ID that cannot be found ends the search and is reported
 * by resource name in a NullPointerException, so a returned holder has no null fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrevan.wiseguard.R;

public final class ItemGuardRecordWithoutLineBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; it is the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShowPic;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView guardEvent;

  @NonNull
  public final TextView guardTime;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final RoundedImageView ivLeftBottom;

  @NonNull
  public final RoundedImageView ivLeftTop;

  @NonNull
  public final RoundedImageView ivOnePic;

  @NonNull
  public final RoundedImageView ivRightBottom;

  @NonNull
  public final RoundedImageView ivRightTop;

  @NonNull
  public final ImageView ivTagAi;

  @NonNull
  public final ImageView ivTagMotion;

  @NonNull
  public final ImageView ivTagTag;

  @NonNull
  public final LottieAnimationView lavTagLoading;

  @NonNull
  public final View lineHead;

  @NonNull
  public final LinearLayout llTags;

  /**
   * Same object as rootView, exposed publicly under the name root; bind assigns both from one
   * cast.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvNameTakeOver;

  /**
   * Private, so instances come only from bind, which has already checked every child argument
   * against null.
   */
  private ItemGuardRecordWithoutLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShowPic, @NonNull LinearLayout content,
      @NonNull TextView guardEvent, @NonNull TextView guardTime, @NonNull ImageView ivIconPlay,
      @NonNull RoundedImageView ivLeftBottom, @NonNull RoundedImageView ivLeftTop,
      @NonNull RoundedImageView ivOnePic, @NonNull RoundedImageView ivRightBottom,
      @NonNull RoundedImageView ivRightTop, @NonNull ImageView ivTagAi,
      @NonNull ImageView ivTagMotion, @NonNull ImageView ivTagTag,
      @NonNull LottieAnimationView lavTagLoading, @NonNull View lineHead,
      @NonNull LinearLayout llTags, @NonNull ConstraintLayout root,
      @NonNull TextView tvNameTakeOver) {
    this.rootView = rootView;
    this.clShowPic = clShowPic;
    this.content = content;
    this.guardEvent = guardEvent;
    this.guardTime = guardTime;
    this.ivIconPlay = ivIconPlay;
    this.ivLeftBottom = ivLeftBottom;
    this.ivLeftTop = ivLeftTop;
    this.ivOnePic = ivOnePic;
    this.ivRightBottom = ivRightBottom;
    this.ivRightTop = ivRightTop;
    this.ivTagAi = ivTagAi;
    this.ivTagMotion = ivTagMotion;
    this.ivTagTag = ivTagTag;
    this.lavTagLoading = lavTagLoading;
    this.lineHead = lineHead;
    this.llTags = llTags;
    this.root = root;
    this.tvNameTakeOver = tvNameTakeOver;
  }

  /**
   * Returns the view passed to bind, which for the inflate overloads is the freshly inflated top
   * view of item_guard_record_without_line.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the tree stays detached and gets no layout params derived from a parent.
   */
  @NonNull
  public static ItemGuardRecordWithoutLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardRecordWithoutLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own top view rather than the
    // parent, which bind needs; a given parent only supplies layout params, and attaching is done
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.item_guard_record_without_line, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardRecordWithoutLineBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Breaking out of this labeled block skips construction and falls through to the exception
    // below; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.cl_show_pic;
      // findChildViewById returns null when no descendant of rootView carries the ID, and that
      // null triggers the break.
      ConstraintLayout clShowPic = ViewBindings.findChildViewById(rootView, id);
      if (clShowPic == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guard_event;
      TextView guardEvent = ViewBindings.findChildViewById(rootView, id);
      if (guardEvent == null) {
        break missingId;
      }

      id = R.id.guard_time;
      TextView guardTime = ViewBindings.findChildViewById(rootView, id);
      if (guardTime == null) {
        break missingId;
      }

      id = R.id.iv_icon_play;
      ImageView ivIconPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.iv_left_bottom;
      RoundedImageView ivLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_left_top;
      RoundedImageView ivLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundedImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom;
      RoundedImageView ivRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_right_top;
      RoundedImageView ivRightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRightTop == null) {
        break missingId;
      }

      id = R.id.iv_tag_ai;
      ImageView ivTagAi = ViewBindings.findChildViewById(rootView, id);
      if (ivTagAi == null) {
        break missingId;
      }

      id = R.id.iv_tag_motion;
      ImageView ivTagMotion = ViewBindings.findChildViewById(rootView, id);
      if (ivTagMotion == null) {
        break missingId;
      }

      id = R.id.iv_tag_tag;
      ImageView ivTagTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTag == null) {
        break missingId;
      }

      id = R.id.lav_tag_loading;
      LottieAnimationView lavTagLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavTagLoading == null) {
        break missingId;
      }

      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // Not a lookup, because root is the top view itself, so id is left unchanged; a top view
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name_take_over;
      TextView tvNameTakeOver = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTakeOver == null) {
        break missingId;
      }

      // All seventeen children were found, and the top view goes in twice, as rootView and as
      // root.
      return new ItemGuardRecordWithoutLineBinding((ConstraintLayout) rootView, clShowPic, content,
          guardEvent, guardTime, ivIconPlay, ivLeftBottom, ivLeftTop, ivOnePic, ivRightBottom,
          ivRightTop, ivTagAi, ivTagMotion, ivTagTag, lavTagLoading, lineHead, llTags, root,
          tvNameTakeOver);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing
    // guard_time is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported even if several are absent, because the lookups stop
    // at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
