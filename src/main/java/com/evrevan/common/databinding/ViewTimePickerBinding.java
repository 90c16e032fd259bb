/*
 * Binds the time picker layout to typed references: year and month NumberPickers, a title, and
 * cancel and ok text views under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind looks up cancel, month, ok, title and year in that order and builds the binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.evrevan.common.R;

public final class ViewTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberPicker year;

  private ViewTimePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull NumberPicker month, @NonNull TextView ok, @NonNull TextView title,
      @NonNull NumberPicker year) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.month = month;
    this.ok = ok;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither sized by a container nor attached; the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is this layout's root. addView
    // then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.month;
      // The generic lookup result is assigned as a NumberPicker, so a view of another type
      // carrying this id fails with ClassCastException rather than returning null.
      NumberPicker month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.year;
      NumberPicker year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's ConstraintLayout root, as produced by
      // inflate.
      return new ViewTimePickerBinding((ConstraintLayout) rootView, cancel, month, ok, title, year);
    }
    // id holds the last id tried, so the message names the first missing child, for example month
    // when cancel exists but month does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
