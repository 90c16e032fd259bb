/*
 * Holds typed references to the three required children of the item_guard_sae layout. The inflate
 * overloads create the tree and pass its top view to bind. bind checks line_head, tv_sae_action
 * and tv_sae_time in that order. It either returns a fully populated holder or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ItemGuardSaeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineHead;

  @NonNull
  public final TextView tvSaeAction;

  @NonNull
  public final TextView tvSaeTime;

  /**
   * Private; bind is the only caller, after confirming each view is non-null.
   */
  private ItemGuardSaeBinding(@NonNull ConstraintLayout rootView, @NonNull View lineHead,
      @NonNull TextView tvSaeAction, @NonNull TextView tvSaeTime) {
    this.rootView = rootView;
    this.lineHead = lineHead;
    this.tvSaeAction = tvSaeAction;
    this.tvSaeTime = tvSaeTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardSaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardSaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout's top view; a true
    // attachToParent then adds it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guard_sae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardSaeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      id = R.id.tv_sae_action;
      TextView tvSaeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSaeAction == null) {
        break missingId;
      }

      id = R.id.tv_sae_time;
      TextView tvSaeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaeTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ItemGuardSaeBinding((ConstraintLayout) rootView, lineHead, tvSaeAction,
          tvSaeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
