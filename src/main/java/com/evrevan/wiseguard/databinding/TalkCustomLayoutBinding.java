/*
 * Wraps the talk_custom_layout view tree so callers get its close icon, dismiss row, Lottie
 * animation and chronometer as typed fields instead of looking each up by ID. Both inflate
 * overloads build the tree and pass it to bind, which resolves every required child in a fixed
 * order and stops at the first one that is absent. bind can also be called on a tree that was
 * inflated elsewhere.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrevan.wiseguard.R;

public final class TalkCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseTalk;

  @NonNull
  public final LinearLayout llDismiss;

  @NonNull
  public final LottieAnimationView lottiePic;

  @NonNull
  public final Chronometer overlayChronometer;

  private TalkCustomLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloseTalk,
      @NonNull LinearLayout llDismiss, @NonNull LottieAnimationView lottiePic,
      @NonNull Chronometer overlayChronometer) {
    this.rootView = rootView;
    this.ivCloseTalk = ivCloseTalk;
    this.llDismiss = llDismiss;
    this.lottiePic = lottiePic;
    this.overlayChronometer = overlayChronometer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the view stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: inflate would return the parent when attaching, but bind needs
    // the inflated root itself.
    View root = inflater.inflate(R.layout.talk_custom_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCloseTalk;
      // Looks among rootView's descendants; on a miss, id still holds the ID just tried, which the
      // code after the block reports.
      ImageView ivCloseTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTalk == null) {
        break missingId;
      }

      id = R.id.ll_dismiss;
      LinearLayout llDismiss = ViewBindings.findChildViewById(rootView, id);
      if (llDismiss == null) {
        break missingId;
      }

      id = R.id.lottie_pic;
      LottieAnimationView lottiePic = ViewBindings.findChildViewById(rootView, id);
      if (lottiePic == null) {
        break missingId;
      }

      id = R.id.overlayChronometer;
      Chronometer overlayChronometer = ViewBindings.findChildViewById(rootView, id);
      if (overlayChronometer == null) {
        break missingId;
      }

      return new TalkCustomLayoutBinding((FrameLayout) rootView, ivCloseTalk, llDismiss, lottiePic,
          overlayChronometer);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the exact view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
