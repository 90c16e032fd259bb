/*
 * Binds the fragment_media_on_line layout to typed fields. The inflate overloads create the view
 * tree and pass its root to bind. bind looks up six required children by id: five ImageViews and
 * one CloudRudderView. It then returns a binding whose getRoot is the ConstraintLayout root. A
 * missing id stops the lookups and throws NullPointerException with that id's resource name, so
 * the layout and these ids must stay in step.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.ui.CloudRudderView;
import com.evrevan.wiseguard.R;

/**
 * 视频在线 fragment
 */
public final class FragmentMediaOnLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivControl;

  /**
   * 快照
   */
  @NonNull
  public final ImageView ivSnapshot;

  /**
   * 声音
   */
  @NonNull
  public final ImageView ivSound;

  /**
   * 电话
   */
  @NonNull
  public final ImageView ivTel;

  /**
   * 录像
   */
  @NonNull
  public final ImageView ivVideoRecord;

  @NonNull
  public final CloudRudderView rudderView;

  private FragmentMediaOnLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivControl, @NonNull ImageView ivSnapshot, @NonNull ImageView ivSound,
      @NonNull ImageView ivTel, @NonNull ImageView ivVideoRecord,
      @NonNull CloudRudderView rudderView) {
    this.rootView = rootView;
    this.ivControl = ivControl;
    this.ivSnapshot = ivSnapshot;
    this.ivSound = ivSound;
    this.ivTel = ivTel;
    this.ivVideoRecord = ivVideoRecord;
    this.rudderView = rudderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach stays false so the returned view is this
    // layout's root, not the parent. When attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.fragment_media_on_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaOnLineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: the first null lookup breaks out with id still set to
    // that view's id, and later lookups are skipped.
    missingId: {
      id = R.id.iv_control;
      ImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_snapshot;
      ImageView ivSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshot == null) {
        break missingId;
      }

      id = R.id.iv_sound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.iv_tel;
      ImageView ivTel = ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      // The resource id keeps its mixed-case name iv_videoRecord; renaming it in the layout
      // without changing it here breaks compilation.
      id = R.id.iv_videoRecord;
      ImageView ivVideoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoRecord == null) {
        break missingId;
      }

      id = R.id.rudderView;
      CloudRudderView rudderView = ViewBindings.findChildViewById(rootView, id);
      if (rudderView == null) {
        break missingId;
      }

      // The cast assumes bind received the ConstraintLayout that roots this layout. Passing a
      // child view throws ClassCastException.
      return new FragmentMediaOnLineBinding((ConstraintLayout) rootView, ivControl, ivSnapshot,
          ivSound, ivTel, ivVideoRecord, rudderView);
    }
    // Only the break path reaches here. The message names one missing view even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
