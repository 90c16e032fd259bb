/*
 * Binds the media info layout, a ScrollView wrapping a TableLayout with id table. inflate builds
 * R.layout.table_media_info and hands its root to bind, which finds the table and returns the root
 * and the table together. Rows added to the table field appear inside the scrolling root. A layout
 * without the table id makes bind throw a NullPointerException naming it.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class TableMediaInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TableLayout table;

  private TableMediaInfoBinding(@NonNull ScrollView rootView, @NonNull TableLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableMediaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the ScrollView
    // itself, which bind needs to cast. A given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.table_media_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableMediaInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException at this cast.
      return new TableMediaInfoBinding((ScrollView) rootView, table);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
