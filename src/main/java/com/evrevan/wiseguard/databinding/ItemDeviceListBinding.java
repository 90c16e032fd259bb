/*
 * Binds an item layout whose root is a CardView holding a ConstraintLayout, an ImageView and two
 * TextViews. bind finds the four children in a fixed order and builds an instance only when all
 * are present. Otherwise it throws NullPointerException naming the first one that is absent.
 * getRoot returns the CardView, so adding the item to a container adds the card itself.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

/**
 * Collects references to the widgets used in {@code item_device_list.xml}.
 */
public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout found below the card; getRoot returns the card, not this view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceRoom;

  private ItemDeviceListBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivDevicePic, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceRoom) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivDevicePic = ivDevicePic;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRoom = tvDeviceRoom;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the CardView; attaching afterwards avoids getting parent
    // back from the inflater.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its search so the throw below can name whichever lookup failed
    // first. For example, a missing iv_device_pic stops the search before tv_device_name and
    // tv_device_room are looked up.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_device_pic;
      ImageView ivDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_room;
      TextView tvDeviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRoom == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the root is not a
      // CardView.
      return new ItemDeviceListBinding((CardView) rootView, clRoot, ivDevicePic, tvDeviceName,
          tvDeviceRoom);
    }
    // getResourceName renders id as a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
