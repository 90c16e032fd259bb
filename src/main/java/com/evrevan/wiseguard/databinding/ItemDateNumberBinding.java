/*
 * Binds a small item layout: a ConstraintLayout root with one required TextView. bind finds that
 * TextView under the root and wraps both, or throws NullPointerException with the view's resource
 * name. Both inflate overloads end in bind.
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

/**
 * Collects references to the widgets used in {@code item_date_number.xml}.
 */
public final class ItemDateNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDateTxt;

  /**
   * Private so that the non-null guarantee on tvDateTxt, checked in bind, cannot be bypassed.
   */
  private ItemDateNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDateTxt) {
    this.rootView = rootView;
    this.tvDateTxt = tvDateTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; parent
    // only adds layout params.
    View root = inflater.inflate(R.layout.item_date_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_date_txt;
      TextView tvDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTxt == null) {
        break missingId;
      }

      return new ItemDateNumberBinding((ConstraintLayout) rootView, tvDateTxt);
    }
    // Only the break reaches this line, with id still set to the TextView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
