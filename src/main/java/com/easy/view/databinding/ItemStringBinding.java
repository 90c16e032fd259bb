/*
 * Wraps an inflated item_string row, whose root must itself be a TextView or bind's cast throws.
 * inflate builds the view without attaching it and adds it to parent only on request, then bind
 * wraps the root. getRoot returns that same TextView.
 */
package com.easy.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easy.view.R;

/**
 * Typed reference to the item_string layout, whose root is the row's TextView.
 */
public final class ItemStringBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemStringBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so the view returned is the row itself
    // rather than the parent; attachToParent with a null parent throws here.
    View root = inflater.inflate(R.layout.item_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemStringBinding((TextView) rootView);
  }
}
