/*
 * Binds the speed popup layout, whose ConstraintLayout root must contain a ListView with id
 * lv_speed. inflate builds R.layout.layout_speed_popupwindow and passes the tree to bind, which
 * finds the list and returns a binding holding both the root and the list. If the list is missing,
 * bind throws a NullPointerException naming the id rather than returning.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class LayoutSpeedPopupwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lvSpeed;

  private LayoutSpeedPopupwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView lvSpeed) {
    this.rootView = rootView;
    this.lvSpeed = lvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent true with a null parent throws at addView, because the parent is
    // dereferenced without a check.
    View root = inflater.inflate(R.layout.layout_speed_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedPopupwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_speed;
      ListView lvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lvSpeed == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new LayoutSpeedPopupwindowBinding((ConstraintLayout) rootView, lvSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
