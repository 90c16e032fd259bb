/*
 * Binds the volume overlay layout: a LinearLayout root containing a LinearLayout with id content
 * and a ProgressBar with id volume_progressbar. inflate builds R.layout.video_volume_dialog, and
 * bind finds content first, then the progress bar, and returns both with the root. If either id is
 * absent, bind throws a NullPointerException naming it rather than returning.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class VideoVolumeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressBar volumeProgressbar;

  private VideoVolumeDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ProgressBar volumeProgressbar) {
    this.rootView = rootView;
    this.content = content;
    this.volumeProgressbar = volumeProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, since addView is called on it
    // without a check.
    View root = inflater.inflate(R.layout.video_volume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoVolumeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both lookups search below the root only, so content here is a child container, separate
      // from the LinearLayout that getRoot returns.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.volume_progressbar;
      ProgressBar volumeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgressbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new VideoVolumeDialogBinding((LinearLayout) rootView, content, volumeProgressbar);
    }
    // Reached only after a break, with id holding whichever of content or volume_progressbar was
    // not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
