/*
 * Gives typed access to a ConstraintLayout root holding one StandaloneReplayPlayer. bind is the
 * single path to an instance: both inflate overloads call it, and it either returns a binding or
 * throws naming the player's id.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;
import com.evrevan.wiseguard.player.StandaloneReplayPlayer;

public final class ActivityVideoBackLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandaloneReplayPlayer livePlayer;

  private ActivityVideoBackLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandaloneReplayPlayer livePlayer) {
    this.rootView = rootView;
    this.livePlayer = livePlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBackLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBackLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so layout parameters still come from parent. addView attaches
    // afterwards and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_back_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBackLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // With a single required child, a throw from this block can only name live_player.
      id = R.id.live_player;
      StandaloneReplayPlayer livePlayer = ViewBindings.findChildViewById(rootView, id);
      if (livePlayer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after the lookup, so a wrong root type surfaces as
      // ClassCastException only when the player exists.
      return new ActivityVideoBackLandBinding((ConstraintLayout) rootView, livePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
