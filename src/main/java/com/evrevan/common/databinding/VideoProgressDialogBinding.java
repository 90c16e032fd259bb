/*
 * Binds the progress overlay layout with a RelativeLayout root: a LinearLayout content container,
 * a tip icon, a ProgressBar and two text views for current and total time. inflate builds
 * R.layout.video_progress_dialog, and bind resolves content, duration_image_tip,
 * duration_progressbar, tv_current and tv_duration in that order. When several ids are missing,
 * the error names the earliest in that list. All five fields and getRoot point into the same tree,
 * so the overlay can be updated without further lookups.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class VideoProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView durationImageTip;

  @NonNull
  public final ProgressBar durationProgressbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  private VideoProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView durationImageTip,
      @NonNull ProgressBar durationProgressbar, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.content = content;
    this.durationImageTip = durationImageTip;
    this.durationProgressbar = durationProgressbar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the RelativeLayout root. A given
    // parent only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.video_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw; reaching the return
    // means all five views were found.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.duration_image_tip;
      ImageView durationImageTip = ViewBindings.findChildViewById(rootView, id);
      if (durationImageTip == null) {
        break missingId;
      }

      id = R.id.duration_progressbar;
      ProgressBar durationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (durationProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Binding a view that is not a RelativeLayout throws ClassCastException here, even when
      // every child is present.
      return new VideoProgressDialogBinding((RelativeLayout) rootView, content, durationImageTip,
          durationProgressbar, tvCurrent, tvDuration);
    }
    // Example: if only tv_current is absent, id holds R.id.tv_current here, and the message ends
    // with its resource name, the package followed by :id/tv_current.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
