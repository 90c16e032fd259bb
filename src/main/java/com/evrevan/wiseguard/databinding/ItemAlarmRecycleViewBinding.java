/*
 * Binds an item layout that has a ConstraintLayout root and six required child views: a card,
 * three text views, an inner ConstraintLayout and an image. bind looks them up in a fixed order
 * and stops at the first one that is absent, throwing NullPointerException with that view's
 * resource name. Only a full set produces an instance. The three-argument inflate, given a parent
 * and attachToParent false, takes layout params from that parent without adding the root to it.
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
 * Collects references to the widgets used in {@code item_alarm_recycle_view.xml}.
 */
public final class ItemAlarmRecycleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemAlarmCard;

  @NonNull
  public final TextView itemAlarmMsg;

  @NonNull
  public final TextView itemAlarmTime;

  /**
   * A nested ConstraintLayout distinct from rootView; both have the same type, so only the field
   * tells them apart.
   */
  @NonNull
  public final ConstraintLayout itemHeardLayout;

  @NonNull
  public final ImageView ivAlarmScreenshot;

  @NonNull
  public final TextView tvPlaying;

  /**
   * Only bind calls this, after every argument has passed its null check, so each public field
   * stays non-null for the life of the instance.
   */
  private ItemAlarmRecycleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemAlarmCard, @NonNull TextView itemAlarmMsg,
      @NonNull TextView itemAlarmTime, @NonNull ConstraintLayout itemHeardLayout,
      @NonNull ImageView ivAlarmScreenshot, @NonNull TextView tvPlaying) {
    this.rootView = rootView;
    this.itemAlarmCard = itemAlarmCard;
    this.itemAlarmMsg = itemAlarmMsg;
    this.itemAlarmTime = itemAlarmTime;
    this.itemHeardLayout = itemHeardLayout;
    this.ivAlarmScreenshot = ivAlarmScreenshot;
    this.tvPlaying = tvPlaying;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the view handed to bind is the item's root and not
    // parent.
    View root = inflater.inflate(R.layout.item_alarm_recycle_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmRecycleViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it at the first missing view. For
    // example, if item_alarm_card exists but item_alarm_msg does not, the second lookup breaks,
    // the message names item_alarm_msg and the later lookups never run.
    missingId: {
      id = R.id.item_alarm_card;
      CardView itemAlarmCard = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmCard == null) {
        break missingId;
      }

      id = R.id.item_alarm_msg;
      TextView itemAlarmMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmMsg == null) {
        break missingId;
      }

      id = R.id.item_alarm_time;
      TextView itemAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarmTime == null) {
        break missingId;
      }

      id = R.id.item_heard_layout;
      ConstraintLayout itemHeardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHeardLayout == null) {
        break missingId;
      }

      id = R.id.iv_alarm_screenshot;
      ImageView ivAlarmScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast of rootView throws ClassCastException if it is not a
      // ConstraintLayout.
      return new ItemAlarmRecycleViewBinding((ConstraintLayout) rootView, itemAlarmCard,
          itemAlarmMsg, itemAlarmTime, itemHeardLayout, ivAlarmScreenshot, tvPlaying);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of id for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
