/*
 * Wraps layout_tab_view, whose LinearLayout root holds one required TextView found by ID. inflate
 * inflates the layout and hands it to bind, and bind throws a NullPointerException naming
 * tv_custom_select if that view is absent.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomSelect;

  /**
   * Private, so instances come only through bind, which makes sure tvCustomSelect is non-null.
   */
  private LayoutTabViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustomSelect) {
    this.rootView = rootView;
    this.tvCustomSelect = tvCustomSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_custom_select;
      // The search covers only views below the root, so a root that itself carried the ID
      // tv_custom_select would not match and would raise the exception.
      TextView tvCustomSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds.
      return new LayoutTabViewBinding((LinearLayout) rootView, tvCustomSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
