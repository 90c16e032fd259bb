/*
 * Binds one two-column row of the media info table. inflate builds R.layout.table_media_info_row1,
 * and bind finds the name and value TextViews inside the TableRow root. The lookups run name first
 * and then value, and the first one missing is reported in a NullPointerException. Passing a table
 * as the parent with attachToParent true appends the row to it.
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

public final class TableMediaInfoRow1Binding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private TableMediaInfoRow1Binding(@NonNull TableRow rootView, @NonNull TextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableMediaInfoRow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableMediaInfoRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the table as the parent without attaching lets it supply the row's layout params
    // before the optional addView.
    View root = inflater.inflate(R.layout.table_media_info_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableMediaInfoRow1Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports name if both views are absent and
    // value only if name was found.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a TableRow, or this cast throws ClassCastException.
      return new TableMediaInfoRow1Binding((TableRow) rootView, name, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
