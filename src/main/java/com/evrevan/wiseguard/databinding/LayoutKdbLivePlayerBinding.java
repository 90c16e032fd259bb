/*
 * Binds the views of the layout_kdb_live_player layout to typed fields so callers can reach each
 * child without calling findViewById themselves. A caller either inflates the layout through one
 * of the inflate overloads, which hands the new tree to bind, or passes an already inflated tree
 * straight to bind. bind looks up every required child id in a fixed order and builds the binding
 * only when all 33 lookups succeed. If any lookup fails, it throws instead. The resulting object
 * holds no other state and is not changed after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.evrevan.wiseguard.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance refers to a
 * tree where every required id was found.
 */
public final class LayoutKdbLivePlayerBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor, and bind never passes null to it,
   * which is what the NonNull annotations rely on.
   */
  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ShapeTextView btnErrorAction;

  @NonNull
  public final TextView btnHd;

  @NonNull
  public final TextView btnQhd;

  @NonNull
  public final TextView btnSd;

  @NonNull
  public final Chronometer chRecord;

  @NonNull
  public final Chronometer chWarning;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUpgrade;

  @NonNull
  public final RelativeLayout layoutBottom;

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

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final ImageView pip;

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
  public final TextView speed;

  @NonNull
  public final ImageView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final ShapeLinearLayout warningIndicator;

  /**
   * Parameter order must match the argument list in bind exactly. Many parameters share a type,
   * such as the ten TextViews, so swapping two of them would still compile but would wire fields
   * to the wrong views.
   */
  private LayoutKdbLivePlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backTiny,
      @NonNull ProgressBar bottomProgressbar, @NonNull ShapeTextView btnErrorAction,
      @NonNull TextView btnHd, @NonNull TextView btnQhd, @NonNull TextView btnSd,
      @NonNull Chronometer chRecord, @NonNull Chronometer chWarning, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull ImageView ivCover, @NonNull ImageView ivUpgrade,
      @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutBottomLive,
      @NonNull LinearLayout layoutBottomReview, @NonNull LinearLayout layoutError,
      @NonNull FrameLayout layoutResolution, @NonNull LinearLayout layoutTop,
      @NonNull LottieAnimationView loading, @NonNull ImageView lockScreen, @NonNull ImageView pip,
      @NonNull SeekBar progress, @NonNull ShapeFrameLayout recordIndicator,
      @NonNull ImageView smallClose, @NonNull ImageView smallReturn,
      @NonNull LinearLayout smallWindowIndicator, @NonNull TextView speed, @NonNull ImageView start,
      @NonNull RelativeLayout surfaceContainer, @NonNull TextView total,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvResolution,
      @NonNull ShapeLinearLayout warningIndicator) {
    // Stores each argument unchanged, one per field, in declaration order.
    this.rootView = rootView;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.btnErrorAction = btnErrorAction;
    this.btnHd = btnHd;
    this.btnQhd = btnQhd;
    this.btnSd = btnSd;
    this.chRecord = chRecord;
    this.chWarning = chWarning;
    this.current = current;
    this.fullscreen = fullscreen;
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
    this.pip = pip;
    this.progress = progress;
    this.recordIndicator = recordIndicator;
    this.smallClose = smallClose;
    this.smallReturn = smallReturn;
    this.smallWindowIndicator = smallWindowIndicator;
    this.speed = speed;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.tvErrorMessage = tvErrorMessage;
    this.tvResolution = tvResolution;
    this.warningIndicator = warningIndicator;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, which the cast in
   * bind makes valid.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. Without a parent, the inflater cannot resolve
   * the layout attributes of the root view against a container, so the root gets no parent-based
   * layout parameters.
   */
  @NonNull
  public static LayoutKdbLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static LayoutKdbLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. The parent is used here only to build
    // layout parameters for the root, and any attachment happens in the step below.
    View root = inflater.inflate(R.layout.layout_kdb_live_player, parent, false);
    // The view is attached before binding. If bind then throws, the tree has already been added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so every lookup searches only this tree and not
    // the rest of the parent.
    return bind(root);
  }

  /**
   * Looks up each required id among the children of rootView in a fixed order and stops at the
   * first one that is not found. For example, if btn_hd is absent, the lookups for back_tiny,
   * bottom_progressbar and btn_error_action succeed, id is left at btn_hd, and the later ids are
   * never searched.
   */
  @NonNull
  public static LayoutKdbLivePlayerBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that failed and can
    // be named in the exception.
    int id;
    // Every break in this labeled block jumps past the return to the error path below. The return
    // is reached only when all lookups have produced a view.
    missingId: {
      id = R.id.back_tiny;
      // Each lookup uses the generic return type of ViewBindings.findChildViewById, so the
      // assigned variable's type decides the expected view class. A view with the right id but a
      // different class would fail with a ClassCastException rather than by returning null.
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.btn_error_action;
      ShapeTextView btnErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorAction == null) {
        break missingId;
      }

      // The three lookups btn_hd, btn_qhd and btn_sd each get their own check, so a layout missing
      // only one of them still fails.
      id = R.id.btn_hd;
      TextView btnHd = ViewBindings.findChildViewById(rootView, id);
      if (btnHd == null) {
        break missingId;
      }

      id = R.id.btn_qhd;
      TextView btnQhd = ViewBindings.findChildViewById(rootView, id);
      if (btnQhd == null) {
        break missingId;
      }

      id = R.id.btn_sd;
      TextView btnSd = ViewBindings.findChildViewById(rootView, id);
      if (btnSd == null) {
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

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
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
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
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

      // The view with this id is typed as a LottieAnimationView from the Lottie library, so the
      // layout must declare that class for this id.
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

      id = R.id.pip;
      ImageView pip = ViewBindings.findChildViewById(rootView, id);
      if (pip == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // recordIndicator and, further down, warningIndicator use the shape layout classes imported
      // above rather than plain framework layouts, and their field types must stay in step with
      // the layout.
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
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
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

      // This is the last required id. Adding a new view to the binding means adding a lookup block
      // here, a field, a constructor parameter and an argument in the call below, all in the same
      // relative order.
      id = R.id.warning_indicator;
      ShapeLinearLayout warningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (warningIndicator == null) {
        break missingId;
      }

      // The cast succeeds only when the root of the passed tree is a RelativeLayout. Otherwise it
      // throws a ClassCastException, even after every child was found.
      return new LayoutKdbLivePlayerBinding((RelativeLayout) rootView, backTiny, bottomProgressbar,
          btnErrorAction, btnHd, btnQhd, btnSd, chRecord, chWarning, current, fullscreen, ivCover,
          ivUpgrade, layoutBottom, layoutBottomLive, layoutBottomReview, layoutError,
          layoutResolution, layoutTop, loading, lockScreen, pip, progress, recordIndicator,
          smallClose, smallReturn, smallWindowIndicator, speed, start, surfaceContainer, total,
          tvErrorMessage, tvResolution, warningIndicator);
    }
    // Turns the failed id into its full resource name, in the form package:id/entry, for example
    // ending in id/btn_hd. getResourceName throws Resources.NotFoundException if the id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers always get either a complete binding
    // or an exception naming the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
