/*
 * Gives typed access to the tip dialog layout's root LinearLayout and six of its descendant views.
 * Both inflate overloads inflate R.layout.layout_custom_tip_dialog and hand its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind finds every view by id before it
 * builds the binding, so a returned instance never holds a null field, and an absent view ends in
 * a NullPointerException that names its id.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrevan.wiseguard.R;

public final class LayoutCustomTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogBottom;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final View viewLine;

  private LayoutCustomTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogBottom, @NonNull ScrollView sv, @NonNull TextView tvContent,
      @NonNull TextView tvKnow, @NonNull TextView tvTipTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llDialogBottom = llDialogBottom;
    this.sv = sv;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvTipTitle = tvTipTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below so that root is
    // the inflated layout itself and not the parent. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTipDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and the block is left at the first absent view, so only that
    // one is reported: if sv and tv_know are both missing, the error names sv.
    missingId: {
      id = R.id.ll_dialog_bottom;
      LinearLayout llDialogBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottom == null) {
        break missingId;
      }

      id = R.id.sv;
      ScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only when all six views exist. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutCustomTipDialogBinding((LinearLayout) rootView, llDialogBottom, sv,
          tvContent, tvKnow, tvTipTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
