/*
 * Holds typed references to the views of the layout_kdb_live_player_land resource, whose root must
 * be a RelativeLayout. Both inflate overloads turn that resource into a view tree, optionally add
 * it to a parent, and hand the root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that comes back null, throwing with that id's resource name.
 * When every lookup succeeds, bind passes all the views to the private constructor. The finished
 * object only stores the references: callers read its public final fields and getRoot, and no view
 * is looked up again.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrevan.wiseguard.R;

public final class LayoutKdbLivePlayerLandBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its static type is RelativeLayout because bind casts
   * the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and assigned once in the constructor, so a binding keeps
   * pointing at the same view objects for its whole life.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageView btnCaptureFrameLive;

  @NonNull
  public final ImageView btnCaptureFrameReview;

  /**
   * Declared with its concrete com.hjq.shape class rather than TextView, so callers reach that
   * class's own methods without a cast.
   */
  @NonNull
  public final ShapeTextView btnErrorAction;

  @NonNull
  public final TextView btnHd;

  @NonNull
  public final ImageView btnMuteLive;

  @NonNull
  public final ImageView btnMuteReview;

  @NonNull
  public final ImageView btnPlayReview;

  @NonNull
  public final ImageView btnPtzLive;

  @NonNull
  public final TextView btnQhd;

  @NonNull
  public final FrameLayout btnResolution;

  @NonNull
  public final TextView btnSd;

  @NonNull
  public final ImageView btnTagLive;

  @NonNull
  public final ImageView btnVideoRecordLive;

  @NonNull
  public final ImageView btnVideoRecordReview;

  @NonNull
  public final Chronometer chRecord;

  @NonNull
  public final Chronometer chWarning;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutBottomLive;

  @NonNull
  public final LinearLayout layoutBottomReview;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final FrameLayout layoutResolution;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as LottieAnimationView, so callers drive it through Lottie's animation methods rather
   * than ProgressBar ones.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ShapeFrameLayout recordIndicator;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ImageView smallReturn;

  @NonNull
  public final LinearLayout smallWindowIndicator;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final ShapeLinearLayout warningIndicator;

  /**
   * Only assigns its arguments; it performs no checks of its own, so the non-null guarantee comes
   * wholly from bind.
   */
  private LayoutKdbLivePlayerLandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull ImageView btnCaptureFrameLive, @NonNull ImageView btnCaptureFrameReview,
      @NonNull ShapeTextView btnErrorAction, @NonNull TextView btnHd, @NonNull ImageView btnMuteLive,
      @NonNull ImageView btnMuteReview, @NonNull ImageView btnPlayReview,
      @NonNull ImageView btnPtzLive, @NonNull TextView btnQhd,
      @NonNull FrameLayout btnResolution, @NonNull TextView btnSd, @NonNull ImageView btnTagLive,
      @NonNull ImageView btnVideoRecordLive, @NonNull ImageView btnVideoRecordReview,
      @NonNull Chronometer chRecord, @NonNull Chronometer chWarning, @NonNull TextView current,
      @NonNull ImageView ivCover, @NonNull ImageView ivUpgrade,
      @NonNull ConstraintLayout layoutBottom, @NonNull LinearLayout layoutBottomLive,
      @NonNull LinearLayout layoutBottomReview, @NonNull LinearLayout layoutError,
      @NonNull FrameLayout layoutResolution, @NonNull LinearLayout layoutTop,
      @NonNull LottieAnimationView loading, @NonNull ImageView lockScreen,
      @NonNull SeekBar progress, @NonNull ShapeFrameLayout recordIndicator,
      @NonNull ImageView smallClose, @NonNull ImageView smallReturn,
      @NonNull LinearLayout smallWindowIndicator, @NonNull ImageView speed,
      @NonNull ImageView start, @NonNull RelativeLayout surfaceContainer, @NonNull TextView title,
      @NonNull TextView total, @NonNull TextView tvErrorMessage, @NonNull TextView tvResolution,
      @NonNull ShapeLinearLayout warningIndicator) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.btnCaptureFrameLive = btnCaptureFrameLive;
    this.btnCaptureFrameReview = btnCaptureFrameReview;
    this.btnErrorAction = btnErrorAction;
    this.btnHd = btnHd;
    this.btnMuteLive = btnMuteLive;
    this.btnMuteReview = btnMuteReview;
    this.btnPlayReview = btnPlayReview;
    this.btnPtzLive = btnPtzLive;
    this.btnQhd = btnQhd;
    this.btnResolution = btnResolution;
    this.btnSd = btnSd;
    this.btnTagLive = btnTagLive;
    this.btnVideoRecordLive = btnVideoRecordLive;
    this.btnVideoRecordReview = btnVideoRecordReview;
    this.chRecord = chRecord;
    this.chWarning = chWarning;
    this.current = current;
    this.ivCover = ivCover;
    this.ivUpgrade = ivUpgrade;
    this.layoutBottom = layoutBottom;
    this.layoutBottomLive = layoutBottomLive;
    this.layoutBottomReview = layoutBottomReview;
    this.layoutError = layoutError;
    this.layoutResolution = layoutResolution;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.recordIndicator = recordIndicator;
    this.smallClose = smallClose;
    this.smallReturn = smallReturn;
    this.smallWindowIndicator = smallWindowIndicator;
    this.speed = speed;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvErrorMessage = tvErrorMessage;
    this.tvResolution = tvResolution;
    this.warningIndicator = warningIndicator;
  }

  /**
   * Returns RelativeLayout, which narrows the View return type of ViewBinding.getRoot, so callers
   * get the concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, not a copy or a new lookup.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment; with no parent the
   * inflater builds no layout params for the root from its XML size attributes.
   */
  @NonNull
  public static LayoutKdbLivePlayerLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the null parent is never touched, so this path only inflates and
    // binds.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here rather than by the inflater, so bind always receives the
   * inflated root itself.
   */
  @NonNull
  public static LayoutKdbLivePlayerLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type.
    // Passing false keeps inflate from returning parent instead of the new root, and bind needs
    // the new root as its argument.
    View root = inflater.inflate(R.layout.layout_kdb_live_player_land, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the root got during inflation, so the root is sized by its
      // XML attributes inside parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Takes any view whose subtree holds the required ids; the view passed must itself be a
   * RelativeLayout, or the cast in the return statement fails.
   */
  @NonNull
  public static LayoutKdbLivePlayerLandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A failed lookup breaks straight to the code after this block, while the success path returns
    // from inside it. Reaching the line after the block therefore always means id holds the id
    // whose lookup came back null.
    missingId: {
      // Lookups run in the same order as the fields. If several views are missing, only the first
      // in this sequence is named, and once it is present the next missing one surfaces.
      id = R.id.back;
      // findChildViewById searches below rootView for the id, and its generic result is cast to
      // the declared type at this assignment. A view of another class carrying this id throws
      // ClassCastException here instead of being treated as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.btn_capture_frame_live;
      ImageView btnCaptureFrameLive = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureFrameLive == null) {
        break missingId;
      }

      id = R.id.btn_capture_frame_review;
      ImageView btnCaptureFrameReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureFrameReview == null) {
        break missingId;
      }

      id = R.id.btn_error_action;
      ShapeTextView btnErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorAction == null) {
        break missingId;
      }

      id = R.id.btn_hd;
      TextView btnHd = ViewBindings.findChildViewById(rootView, id);
      if (btnHd == null) {
        break missingId;
      }

      id = R.id.btn_mute_live;
      ImageView btnMuteLive = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteLive == null) {
        break missingId;
      }

      id = R.id.btn_mute_review;
      ImageView btnMuteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteReview == null) {
        break missingId;
      }

      id = R.id.btn_play_review;
      ImageView btnPlayReview = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayReview == null) {
        break missingId;
      }

      id = R.id.btn_ptz_live;
      ImageView btnPtzLive = ViewBindings.findChildViewById(rootView, id);
      if (btnPtzLive == null) {
        break missingId;
      }

      id = R.id.btn_qhd;
      TextView btnQhd = ViewBindings.findChildViewById(rootView, id);
      if (btnQhd == null) {
        break missingId;
      }

      id = R.id.btn_resolution;
      FrameLayout btnResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnResolution == null) {
        break missingId;
      }

      id = R.id.btn_sd;
      TextView btnSd = ViewBindings.findChildViewById(rootView, id);
      if (btnSd == null) {
        break missingId;
      }

      id = R.id.btn_tag_live;
      ImageView btnTagLive = ViewBindings.findChildViewById(rootView, id);
      if (btnTagLive == null) {
        break missingId;
      }

      id = R.id.btn_video_record_live;
      ImageView btnVideoRecordLive = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoRecordLive == null) {
        break missingId;
      }

      id = R.id.btn_video_record_review;
      ImageView btnVideoRecordReview = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoRecordReview == null) {
        break missingId;
      }

      id = R.id.ch_record;
      Chronometer chRecord = ViewBindings.findChildViewById(rootView, id);
      if (chRecord == null) {
        break missingId;
      }

      id = R.id.ch_warning;
      Chronometer chWarning = ViewBindings.findChildViewById(rootView, id);
      if (chWarning == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_upgrade;
      ImageView ivUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgrade == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_live;
      LinearLayout layoutBottomLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomLive == null) {
        break missingId;
      }

      id = R.id.layout_bottom_review;
      LinearLayout layoutBottomReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomReview == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_resolution;
      FrameLayout layoutResolution = ViewBindings.findChildViewById(rootView, id);
      if (layoutResolution == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.record_indicator;
      ShapeFrameLayout recordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordIndicator == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.small_return;
      ImageView smallReturn = ViewBindings.findChildViewById(rootView, id);
      if (smallReturn == null) {
        break missingId;
      }

      id = R.id.small_window_indicator;
      LinearLayout smallWindowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (smallWindowIndicator == null) {
        break missingId;
      }

      id = R.id.speed;
      ImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // This nested RelativeLayout is looked up like any other child; the root itself is taken
      // from the argument and cast rather than found by id.
      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, every local is non-null for the
      // constructor call below.
      id = R.id.warning_indicator;
      ShapeLinearLayout warningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (warningIndicator == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, such
      // as the ImageView ones, so a swapped pair would still compile and bind the wrong views.
      return new LayoutKdbLivePlayerLandBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, btnCaptureFrameLive, btnCaptureFrameReview, btnErrorAction, btnHd,
          btnMuteLive, btnMuteReview, btnPlayReview, btnPtzLive, btnQhd, btnResolution, btnSd,
          btnTagLive, btnVideoRecordLive, btnVideoRecordReview, chRecord, chWarning, current,
          ivCover, ivUpgrade, layoutBottom, layoutBottomLive, layoutBottomReview, layoutError,
          layoutResolution, layoutTop, loading, lockScreen, progress, recordIndicator, smallClose,
          smallReturn, smallWindowIndicator, speed, start, surfaceContainer, title, total,
          tvErrorMessage, tvResolution, warningIndicator);
    }
    // getResourceName turns the integer id into its package:type/entry form, so a missing back
    // view is reported by a name ending in id/back rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets bind's return stay @NonNull; a layout
    // lacking any of these ids therefore fails at bind time, not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
