/*
 * Binds the layout_kdb_live_player_wrapper resource, which has a ConstraintLayout root and one
 * required child with the id tv_back_to_live: inflate builds and optionally attaches the tree,
 * then bind looks up that view and throws with its resource name if it is absent.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutKdbLivePlayerWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBackToLive;

  private LayoutKdbLivePlayerWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBackToLive) {
    this.rootView = rootView;
    this.tvBackToLive = tvBackToLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKdbLivePlayerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKdbLivePlayerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches, so the returned root is the inflated
    // view and not parent.
    View root = inflater.inflate(R.layout.layout_kdb_live_player_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKdbLivePlayerWrapperBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the check and the throw sit inline.
    int id = R.id.tv_back_to_live;
    TextView tvBackToLive = ViewBindings.findChildViewById(rootView, id);
    if (tvBackToLive == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout and throws ClassCastException otherwise.
    return new LayoutKdbLivePlayerWrapperBinding((ConstraintLayout) rootView, tvBackToLive);
  }
}
