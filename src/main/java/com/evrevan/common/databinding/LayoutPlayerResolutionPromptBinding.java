/*
 * Wraps the resolution prompt layout. inflate builds R.layout.layout_player_resolution_prompt and
 * hands the root to bind, which looks up the title, message, countdown, the action row and its two
 * text buttons, and stores them in final public fields. Callers either inflate a fresh tree or
 * call bind on a tree they already have. Either way, every field points into the same view tree
 * that getRoot returns. A layout lacking any of the six ids makes bind throw instead of returning
 * a partly filled binding.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class LayoutPlayerResolutionPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKeepResolution;

  @NonNull
  public final TextView btnSwitchToSd;

  @NonNull
  public final LinearLayout llResolutionPromptActions;

  @NonNull
  public final TextView tvResolutionPromptCountdown;

  @NonNull
  public final TextView tvResolutionPromptMessage;

  @NonNull
  public final TextView tvResolutionPromptTitle;

  private LayoutPlayerResolutionPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnKeepResolution, @NonNull TextView btnSwitchToSd,
      @NonNull LinearLayout llResolutionPromptActions,
      @NonNull TextView tvResolutionPromptCountdown, @NonNull TextView tvResolutionPromptMessage,
      @NonNull TextView tvResolutionPromptTitle) {
    this.rootView = rootView;
    this.btnKeepResolution = btnKeepResolution;
    this.btnSwitchToSd = btnSwitchToSd;
    this.llResolutionPromptActions = llResolutionPromptActions;
    this.tvResolutionPromptCountdown = tvResolutionPromptCountdown;
    this.tvResolutionPromptMessage = tvResolutionPromptMessage;
    this.tvResolutionPromptTitle = tvResolutionPromptTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerResolutionPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so whoever adds it to a
    // container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerResolutionPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the layout's own root rather than
    // the parent, and a given parent only supplies layout params. Passing attachToParent true with
    // a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_player_resolution_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerResolutionPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found. The order of the lookups therefore decides which id the error reports when several
    // are absent.
    missingId: {
      id = R.id.btnKeepResolution;
      // findChildViewById searches the root's descendants but not the root itself, so each of
      // these ids must sit below the ConstraintLayout.
      TextView btnKeepResolution = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepResolution == null) {
        break missingId;
      }

      id = R.id.btnSwitchToSd;
      TextView btnSwitchToSd = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchToSd == null) {
        break missingId;
      }

      id = R.id.llResolutionPromptActions;
      LinearLayout llResolutionPromptActions = ViewBindings.findChildViewById(rootView, id);
      if (llResolutionPromptActions == null) {
        break missingId;
      }

      id = R.id.tvResolutionPromptCountdown;
      TextView tvResolutionPromptCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionPromptCountdown == null) {
        break missingId;
      }

      id = R.id.tvResolutionPromptMessage;
      TextView tvResolutionPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionPromptMessage == null) {
        break missingId;
      }

      id = R.id.tvResolutionPromptTitle;
      TextView tvResolutionPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionPromptTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when all six children exist.
      return new LayoutPlayerResolutionPromptBinding((ConstraintLayout) rootView, btnKeepResolution,
          btnSwitchToSd, llResolutionPromptActions, tvResolutionPromptCountdown,
          tvResolutionPromptMessage, tvResolutionPromptTitle);
    }
    // This line is reached only through a break. getResourceName gives the full resource name,
    // package, id type and entry such as btnSwitchToSd, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
