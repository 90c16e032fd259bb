/*
 * Binds the brightness overlay layout: a LinearLayout root with a text view, an icon and a
 * RelativeLayout with id content. inflate builds R.layout.video_brightness, and bind looks up
 * app_video_brightness, app_video_brightness_icon and content in that order, throwing with the
 * first absent id. Unlike the others, appVideoBrightnessBox is not searched for. The same
 * LinearLayout is stored as both the box field and the root, so changes through either reach one
 * view.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class VideoBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVideoBrightness;

  @NonNull
  public final LinearLayout appVideoBrightnessBox;

  @NonNull
  public final ImageView appVideoBrightnessIcon;

  @NonNull
  public final RelativeLayout content;

  private VideoBrightnessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVideoBrightness, @NonNull LinearLayout appVideoBrightnessBox,
      @NonNull ImageView appVideoBrightnessIcon, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.appVideoBrightness = appVideoBrightness;
    this.appVideoBrightnessBox = appVideoBrightnessBox;
    this.appVideoBrightnessIcon = appVideoBrightnessIcon;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false only supplies layout params; the root returned
    // is still the LinearLayout.
    View root = inflater.inflate(R.layout.video_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBrightnessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As in each lookup here, id is set before searching, so a break leaves it naming the view
      // that failed.
      id = R.id.app_video_brightness;
      TextView appVideoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (appVideoBrightness == null) {
        break missingId;
      }

      // The root layout itself serves as the brightness box
      LinearLayout appVideoBrightnessBox = (LinearLayout) rootView;

      // By this point rootView has already been cast to LinearLayout for the box. A root of
      // another type has therefore thrown ClassCastException before this lookup, and before the
      // content lookup, can run.
      id = R.id.app_video_brightness_icon;
      ImageView appVideoBrightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (appVideoBrightnessIcon == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root and the box are passed as the same object, so the binding holds one LinearLayout
      // under two fields.
      return new VideoBrightnessBinding((LinearLayout) rootView, appVideoBrightness,
          appVideoBrightnessBox, appVideoBrightnessIcon, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
