/*
 * Wraps the inflated layout_standalone_player_wrapper view tree. inflate inflates the layout and
 * passes the FrameLayout root to bind. bind finds four required child views by ID and builds the
 * binding, or throws a NullPointerException that names the first ID it cannot find.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.leaqi.drawer.SwipeDrawer;
import com.evrevan.wiseguard.R;

public final class LayoutStandalonePlayerWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * dlList is a SwipeDrawer from cn.leaqi.drawer; like the other fields, it is set once by the
   * private constructor and is never null in a returned binding.
   */
  @NonNull
  public final SwipeDrawer dlList;

  @NonNull
  public final LinearLayout flList;

  @NonNull
  public final ImageView ivRecycleBg;

  @NonNull
  public final RecyclerView rvRightIpc;

  private LayoutStandalonePlayerWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeDrawer dlList, @NonNull LinearLayout flList, @NonNull ImageView ivRecycleBg,
      @NonNull RecyclerView rvRightIpc) {
    this.rootView = rootView;
    this.dlList = dlList;
    this.flList = flList;
    this.ivRecycleBg = ivRecycleBg;
    this.rvRightIpc = rvRightIpc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandalonePlayerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandalonePlayerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_standalone_player_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandalonePlayerWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if both dl_list and rv_right_ipc
      // were missing, the exception would name only dl_list.
      id = R.id.dl_list;
      SwipeDrawer dlList = ViewBindings.findChildViewById(rootView, id);
      if (dlList == null) {
        break missingId;
      }

      id = R.id.fl_list;
      LinearLayout flList = ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      // ivRecycleBg is a camelCase ID, so the field keeps that exact spelling.
      id = R.id.ivRecycleBg;
      ImageView ivRecycleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecycleBg == null) {
        break missingId;
      }

      id = R.id.rv_right_ipc;
      RecyclerView rvRightIpc = ViewBindings.findChildViewById(rootView, id);
      if (rvRightIpc == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all four lookups, so a root of another type fails with
      // ClassCastException, not with the missing-ID message.
      return new LayoutStandalonePlayerWrapperBinding((FrameLayout) rootView, dlList, flList,
          ivRecycleBg, rvRightIpc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
