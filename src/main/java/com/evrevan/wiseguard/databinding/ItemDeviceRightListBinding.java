/*
 * Wraps one inflated item_device_right_list row and exposes its child views as final fields, so
 * callers avoid repeated findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child in a fixed order and builds the object only when
 * every lookup succeeds; otherwise it throws with the name of the first id it could not find.
 * clPlayer is not looked up by id: it is the root itself, so clPlayer, rootView and getRoot() all
 * return the same ConstraintLayout.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evrevan.wiseguard.R;

public final class ItemDeviceRightListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root rather than by
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout clPlayer;

    @NonNull
    public final RoundedImageView ivPlayerPic;

    @NonNull
    public final ImageView ivTagAi;

    @NonNull
    public final ImageView ivTagMotion;

    @NonNull
    public final ImageView ivTagTag;

    @NonNull
    public final LinearLayout llTypes;

    @NonNull
    public final ImageView offlineIndicator;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null by the time
     * it runs.
     */
    private ItemDeviceRightListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout clPlayer, @NonNull RoundedImageView ivPlayerPic,
                                       @NonNull ImageView ivTagAi, @NonNull ImageView ivTagMotion,
                                       @NonNull ImageView ivTagTag, @NonNull LinearLayout llTypes,
                                       @NonNull ImageView offlineIndicator, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clPlayer = clPlayer;
        this.ivPlayerPic = ivPlayerPic;
        this.ivTagAi = ivTagAi;
        this.ivTagMotion = ivTagMotion;
        this.ivTagTag = ivTagTag;
        this.llTypes = llTypes;
        this.offlineIndicator = offlineIndicator;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceRightListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build LayoutParams
        // from, so the container that later adds the row decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceRightListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater uses parent only to build the root's LayoutParams.
        // Attaching through the inflater would make it return the parent instead of the row root,
        // and bind needs the row root.
        View root = inflater.inflate(R.layout.item_device_right_list, parent, false);
        // Passing true requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceRightListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its id.
        int id;
        missingId: {
            // Has no null check; the cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            ConstraintLayout clPlayer = (ConstraintLayout) rootView;

            // id is set before each lookup, so after a break it still names the view that failed.
            // For example, if iv_tag_ai is absent, id holds R.id.iv_tag_ai and the four later
            // lookups never run.
            id = R.id.iv_player_pic;
            RoundedImageView ivPlayerPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerPic == null) {
                break missingId;
            }

            id = R.id.iv_tag_ai;
            ImageView ivTagAi = ViewBindings.findChildViewById(rootView, id);
            if (ivTagAi == null) {
                break missingId;
            }

            id = R.id.iv_tag_motion;
            ImageView ivTagMotion = ViewBindings.findChildViewById(rootView, id);
            if (ivTagMotion == null) {
                break missingId;
            }

            id = R.id.iv_tag_tag;
            ImageView ivTagTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTagTag == null) {
                break missingId;
            }

            id = R.id.ll_types;
            LinearLayout llTypes = ViewBindings.findChildViewById(rootView, id);
            if (llTypes == null) {
                break missingId;
            }

            id = R.id.offline_indicator;
            ImageView offlineIndicator = ViewBindings.findChildViewById(rootView, id);
            if (offlineIndicator == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemDeviceRightListBinding((ConstraintLayout) rootView, clPlayer,
                    ivPlayerPic, ivTagAi, ivTagMotion, ivTagTag, llTypes, offlineIndicator, tvName);
        }
        // Reached only by a break. getResourceName turns the int id into its package:type/name
        // text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
