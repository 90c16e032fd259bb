/*
 * Holds typed references to the line_head, record_event, record_tag and record_time views of the
 * item_guard_txt_record layout. Both inflate overloads go through bind, which looks up the four
 * IDs in that order. The id local tracks the current lookup, so a missing view ends the labeled
 * block and is reported by resource name in a NullPointerException. A returned holder therefore
 * has all four fields set, plus the ConstraintLayout top view exposed by getRoot.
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

public final class ItemGuardTxtRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineHead;

  @NonNull
  public final TextView recordEvent;

  @NonNull
  public final TextView recordTag;

  @NonNull
  public final TextView recordTime;

  /**
   * Reachable only from bind, so every child argument has already passed its null check.
   */
  private ItemGuardTxtRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View lineHead,
      @NonNull TextView recordEvent, @NonNull TextView recordTag, @NonNull TextView recordTime) {
    this.rootView = rootView;
    this.lineHead = lineHead;
    this.recordEvent = recordEvent;
    this.recordTag = recordTag;
    this.recordTime = recordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardTxtRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardTxtRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's top view rather than the parent, which
    // bind needs; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_guard_txt_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardTxtRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      id = R.id.record_event;
      TextView recordEvent = ViewBindings.findChildViewById(rootView, id);
      if (recordEvent == null) {
        break missingId;
      }

      id = R.id.record_tag;
      TextView recordTag = ViewBindings.findChildViewById(rootView, id);
      if (recordTag == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      return new ItemGuardTxtRecordBinding((ConstraintLayout) rootView, lineHead, recordEvent,
          recordTag, recordTime);
    }
    // Reached only by a break, when id still holds the lookup that returned null, for example
    // record_tag if line_head and record_event were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
