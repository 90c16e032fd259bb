/*
 * Gives typed access to the talk_custom_overlay_layout tree: its root row, the icon frame, the mic
 * image, the Lottie animation and the label. The inflate overloads create the tree detached,
 * optionally add it to a parent, and hand it to bind. bind checks each required child in turn and
 * throws, naming the resource, at the first one that is absent.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evrevan.wiseguard.R;

public final class TalkCustomOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clMicTalk;

  @NonNull
  public final FrameLayout flTalkIcon;

  @NonNull
  public final ImageView ivMicFloat;

  @NonNull
  public final LottieAnimationView lottiePic;

  @NonNull
  public final TextView tvTalkFloat;

  private TalkCustomOverlayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMicTalk, @NonNull FrameLayout flTalkIcon,
      @NonNull ImageView ivMicFloat, @NonNull LottieAnimationView lottiePic,
      @NonNull TextView tvTalkFloat) {
    this.rootView = rootView;
    this.clMicTalk = clMicTalk;
    this.flTalkIcon = flTalkIcon;
    this.ivMicFloat = ivMicFloat;
    this.lottiePic = lottiePic;
    this.tvTalkFloat = tvTalkFloat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkCustomOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent when bind runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkCustomOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talk_custom_overlay_layout, parent, false);
    // A true attachToParent with a null parent fails in addView, so callers pairing them must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkCustomOverlayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root doubles as clMicTalk; a root that is not a LinearLayout throws ClassCastException
      // here, before any child lookup.
      LinearLayout clMicTalk = (LinearLayout) rootView;

      id = R.id.flTalkIcon;
      // Only descendants of rootView are searched; the first null leaves the block with id still
      // naming the view that was not found.
      FrameLayout flTalkIcon = ViewBindings.findChildViewById(rootView, id);
      if (flTalkIcon == null) {
        break missingId;
      }

      id = R.id.ivMicFloat;
      ImageView ivMicFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivMicFloat == null) {
        break missingId;
      }

      id = R.id.lottie_pic;
      LottieAnimationView lottiePic = ViewBindings.findChildViewById(rootView, id);
      if (lottiePic == null) {
        break missingId;
      }

      id = R.id.tv_Talk_float;
      TextView tvTalkFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkFloat == null) {
        break missingId;
      }

      return new TalkCustomOverlayLayoutBinding((LinearLayout) rootView, clMicTalk, flTalkIcon,
          ivMicFloat, lottiePic, tvTalkFloat);
    }
    // Reached only by a break, so id is the first absent ID and the message gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
