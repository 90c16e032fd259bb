/*
 * View binding for the item_with_image layout: a RelativeLayout root with one required ImageView,
 * speedImage. inflate creates the layout detached, adds it to parent only when asked, and passes
 * the root to bind. bind finds the image by ID, or throws NullPointerException naming that ID.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class ItemWithImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView speedImage;

  private ItemWithImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView speedImage) {
    this.rootView = rootView;
    this.speedImage = speedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so addView below is the only attach step.
    // That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.speed_image;
      ImageView speedImage = ViewBindings.findChildViewById(rootView, id);
      if (speedImage == null) {
        break missingId;
      }

      // Only the speed_image lookup can fail. The root cast assumes the view passed to bind is a
      // RelativeLayout.
      return new ItemWithImageBinding((RelativeLayout) rootView, speedImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
