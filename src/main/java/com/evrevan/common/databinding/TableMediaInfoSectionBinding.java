/*
 * Binds a section header row for the media info table: a TableRow root holding one TextView with
 * id name. inflate builds R.layout.table_media_info_section and passes the root to bind, which
 * finds the name view and returns it with the row. The id name is shared with the two-column row
 * layouts, but each binding searches only its own tree.
 */
package com.evrevan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.common.R;

public final class TableMediaInfoSectionBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView name;

  private TableMediaInfoSectionBinding(@NonNull TableRow rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableMediaInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableMediaInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflated row is returned unattached, and the caller adds it
    // to a table later.
    View root = inflater.inflate(R.layout.table_media_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableMediaInfoSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the row's children, so the name view must sit below the
      // TableRow and not be the row itself.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a TableRow, or this cast throws ClassCastException.
      return new TableMediaInfoSectionBinding((TableRow) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
