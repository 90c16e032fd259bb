/*
 * Holds typed references to the checkbox and tv_name views inside the item_multi_selection layout.
 * Inflating hands the top view to bind, which finds both children, checkbox first. It returns a
 * holder only when both exist and otherwise throws a NullPointerException naming the missing ID.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class ItemMultiSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvName;

  /**
   * Private constructor; bind supplies the top view cast to ConstraintLayout and both checked
   * children.
   */
  private ItemMultiSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multi_selection, parent, false);
    // addView runs only when asked and on the given parent, so passing true with a null parent
    // fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reaching this line means both lookups were non-null; the top view must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemMultiSelectionBinding((ConstraintLayout) rootView, checkbox, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
