/*
 * Binds the time_view layout, a LinearLayout root holding separate hour, minute and second
 * TextViews. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing root to bind. bind looks the three labels up in a fixed order, and the first one it
 * cannot find ends the call with a NullPointerException naming its resource.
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

public final class TimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewHours;

  @NonNull
  public final TextView textViewMinutes;

  @NonNull
  public final TextView textViewSeconds;

  private TimeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewHours,
      @NonNull TextView textViewMinutes, @NonNull TextView textViewSeconds) {
    this.rootView = rootView;
    this.textViewHours = textViewHours;
    this.textViewMinutes = textViewMinutes;
    this.textViewSeconds = textViewSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only added below, so the view handed to bind is always
    // the inflated root.
    View root = inflater.inflate(R.layout.time_view, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textViewHours;
      // A lookup in rootView's descendants; a miss breaks out of the block with id naming this
      // view.
      TextView textViewHours = ViewBindings.findChildViewById(rootView, id);
      if (textViewHours == null) {
        break missingId;
      }

      id = R.id.textViewMinutes;
      TextView textViewMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinutes == null) {
        break missingId;
      }

      id = R.id.textViewSeconds;
      TextView textViewSeconds = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeconds == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new TimeViewBinding((LinearLayout) rootView, textViewHours, textViewMinutes,
          textViewSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry resource name of the first ID that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
