/*
 * Wraps an inflated item_guard_record layout and exposes fourteen of its child views plus the root
 * as final fields. Either inflate overload builds the tree and calls bind. bind resolves the
 * children one by one in a fixed order. The first missing id breaks out of the labeled block and
 * becomes a NullPointerException naming that id. If none is missing, one constructor call stores
 * every view. The root field is not a child lookup: it is the layout root cast to
 * ConstraintLayout, so root, rootView and getRoot() all refer to the same object.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrevan.wiseguard.R;

public final class ItemGuardRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clShowPic;

    @NonNull
    public final TextView guardEvent;

    @NonNull
    public final TextView guardTime;

    @NonNull
    public final RoundedImageView guestHead;

    @NonNull
    public final TextView guestName;

    @NonNull
    public final ImageView ivIconPlay;

    /**
     * This field and ivLeftTop, ivRightTop, ivRightBottom and ivOnePic are all RoundedImageView,
     * and bind requires each of them to be present. The class does not decide which of them are
     * shown.
     */
    @NonNull
    public final RoundedImageView ivLeftBottom;

    @NonNull
    public final RoundedImageView ivLeftTop;

    @NonNull
    public final RoundedImageView ivOnePic;

    @NonNull
    public final RoundedImageView ivRightBottom;

    @NonNull
    public final RoundedImageView ivRightTop;

    /**
     * Declared as plain View, so callers get only View methods here unless they cast. vLine is the
     * same.
     */
    @NonNull
    public final View lineHead;

    /**
     * Same object as rootView, because bind fills it by casting rootView rather than by looking up
     * an id.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvNameTakeOver;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind after every required view has been found.
     */
    private ItemGuardRecordBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clShowPic, @NonNull TextView guardEvent,
                                   @NonNull TextView guardTime, @NonNull RoundedImageView guestHead,
                                   @NonNull TextView guestName, @NonNull ImageView ivIconPlay,
                                   @NonNull RoundedImageView ivLeftBottom,
                                   @NonNull RoundedImageView ivLeftTop,
                                   @NonNull RoundedImageView ivOnePic,
                                   @NonNull RoundedImageView ivRightBottom,
                                   @NonNull RoundedImageView ivRightTop, @NonNull View lineHead,
                                   @NonNull ConstraintLayout root, @NonNull TextView tvNameTakeOver,
                                   @NonNull View vLine) {
        this.rootView = rootView;
        this.clShowPic = clShowPic;
        this.guardEvent = guardEvent;
        this.guardTime = guardTime;
        this.guestHead = guestHead;
        this.guestName = guestName;
        this.ivIconPlay = ivIconPlay;
        this.ivLeftBottom = ivLeftBottom;
        this.ivLeftTop = ivLeftTop;
        this.ivOnePic = ivOnePic;
        this.ivRightBottom = ivRightBottom;
        this.ivRightTop = ivRightTop;
        this.lineHead = lineHead;
        this.root = root;
        this.tvNameTakeOver = tvNameTakeOver;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuardRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root that bind expects.
        // The parent is used only for LayoutParams.
        View root = inflater.inflate(R.layout.item_guard_record, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuardRecordBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            // Lookups run in this fixed order. If several views are missing, only the first one in
            // this sequence is reported. For example, if guard_time and v_line were both absent,
            // the message names guard_time.
            id = R.id.cl_show_pic;
            ConstraintLayout clShowPic = ViewBindings.findChildViewById(rootView, id);
            if (clShowPic == null) {
                break missingId;
            }

            id = R.id.guard_event;
            TextView guardEvent = ViewBindings.findChildViewById(rootView, id);
            if (guardEvent == null) {
                break missingId;
            }

            id = R.id.guard_time;
            TextView guardTime = ViewBindings.findChildViewById(rootView, id);
            if (guardTime == null) {
                break missingId;
            }

            id = R.id.guest_head;
            RoundedImageView guestHead = ViewBindings.findChildViewById(rootView, id);
            if (guestHead == null) {
                break missingId;
            }

            id = R.id.guest_name;
            TextView guestName = ViewBindings.findChildViewById(rootView, id);
            if (guestName == null) {
                break missingId;
            }

            id = R.id.iv_icon_play;
            ImageView ivIconPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivIconPlay == null) {
                break missingId;
            }

            id = R.id.iv_left_bottom;
            RoundedImageView ivLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftBottom == null) {
                break missingId;
            }

            id = R.id.iv_left_top;
            RoundedImageView ivLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftTop == null) {
                break missingId;
            }

            id = R.id.iv_one_pic;
            RoundedImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
            if (ivOnePic == null) {
                break missingId;
            }

            id = R.id.iv_right_bottom;
            RoundedImageView ivRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBottom == null) {
                break missingId;
            }

            id = R.id.iv_right_top;
            RoundedImageView ivRightTop = ViewBindings.findChildViewById(rootView, id);
            if (ivRightTop == null) {
                break missingId;
            }

            id = R.id.line_head;
            View lineHead = ViewBindings.findChildViewById(rootView, id);
            if (lineHead == null) {
                break missingId;
            }

            // Cannot trigger a break. It only throws ClassCastException if the layout root is not
            // a ConstraintLayout, and it sits between lookups without changing id.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_name_take_over;
            TextView tvNameTakeOver = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTakeOver == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as the public root
            // field.
            return new ItemGuardRecordBinding((ConstraintLayout) rootView, clShowPic, guardEvent,
                    guardTime, guestHead, guestName, ivIconPlay, ivLeftBottom, ivLeftTop, ivOnePic,
                    ivRightBottom, ivRightTop, lineHead, root, tvNameTakeOver, vLine);
        }
        // Reached only after a break. id still holds the value assigned just before the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
