/*
 * Wraps a layout whose ConstraintLayout root must contain one TextureView, and exposes both.
 * inflate builds the tree and hands it to bind. bind creates the instance only if the TextureView
 * is found below the root; otherwise it throws NullPointerException naming that view's resource
 * ID.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

/**
 * Collects references to the widgets used in {@code fragment_play_on_line.xml}.
 */
public final class FragmentPlayOnLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView textureViewOnLine;

  private FragmentPlayOnLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView textureViewOnLine) {
    this.rootView = rootView;
    this.textureViewOnLine = textureViewOnLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_play_on_line, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayOnLineBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID that can reach the throw below is texture_view_on_line.
    missingId: {
      id = R.id.texture_view_on_line;
      TextureView textureViewOnLine = ViewBindings.findChildViewById(rootView, id);
      if (textureViewOnLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new FragmentPlayOnLineBinding((ConstraintLayout) rootView, textureViewOnLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
