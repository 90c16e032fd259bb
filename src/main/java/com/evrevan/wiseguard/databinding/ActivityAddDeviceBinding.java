/*
 * Gives typed access to the title bar in the add-device layout. Both inflate overloads inflate the
 * layout and then call bind. An already inflated view can also be passed to bind directly. bind
 * either returns a binding holding the one required child or throws naming the missing id.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.ui.CommonTitleBar;
import com.evrevan.wiseguard.R;

public final class ActivityAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBar commonTitleAddDevice;

  private ActivityAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBar commonTitleAddDevice) {
    this.rootView = rootView;
    this.commonTitleAddDevice = commonTitleAddDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added to the parent afterwards, so bind receives
    // the layout root rather than the parent; passing attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view that was not
    // found, and the code after the block turns that id into a resource name for the exception.
    missingId: {
      id = R.id.common_title_add_device;
      CommonTitleBar commonTitleAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleAddDevice == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root; any other root type
      // throws ClassCastException.
      return new ActivityAddDeviceBinding((ConstraintLayout) rootView, commonTitleAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
