/*
 * Binds a layout that has a ConstraintLayout root and one required TextView. Either inflate
 * overload ends in bind. bind finds the TextView under the root and returns both together, or
 * throws NullPointerException carrying the missing view's resource name.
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
 * Collects references to the widgets used in {@code fragment_service.xml}.
 */
public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textNotifications;

  private FragmentServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textNotifications) {
    this.rootView = rootView;
    this.textNotifications = textNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are dropped because there is no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps root pointing at this layout's own
    // root view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that the failure path after the block can name it.
    missingId: {
      id = R.id.text_notifications;
      TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      return new FragmentServiceBinding((ConstraintLayout) rootView, textNotifications);
    }
    // Reached only through the break; getResourceName turns the int ID into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
