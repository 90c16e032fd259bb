/*
 * Binds the layout_calender_view layout, a RelativeLayout root with previous and next month image
 * views, a year-month label, a chooser ConstraintLayout, cancel and OK text views, and a
 * CalendarView from the com.haibin.calendarview library. bind resolves all seven children in a
 * fixed order and fails fast on the first one that is absent. The inflate overloads build the tree
 * and then defer to bind, so dropping or renaming an ID in the layout surfaces as an exception at
 * inflate time rather than as a later null.
 */
package com.evrevan.wiseguard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.evrevan.wiseguard.R;

public final class LayoutCalenderViewBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivMonthNext;

	@NonNull
	public final ImageView ivMonthPre;

	@NonNull
	public final ConstraintLayout layoutChoose;

	@NonNull
	public final TextView tvCancel;

	@NonNull
	public final TextView tvOk;

	@NonNull
	public final TextView tvYearMonth;

	@NonNull
	public final CalendarView yfCalendar;

	private LayoutCalenderViewBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView ivMonthNext,
			@NonNull ImageView ivMonthPre,
			@NonNull ConstraintLayout layoutChoose,
			@NonNull TextView tvCancel,
			@NonNull TextView tvOk,
			@NonNull TextView tvYearMonth,
			@NonNull CalendarView yfCalendar) {
		this.rootView = rootView;
		this.ivMonthNext = ivMonthNext;
		this.ivMonthPre = ivMonthPre;
		this.layoutChoose = layoutChoose;
		this.tvCancel = tvCancel;
		this.tvOk = tvOk;
		this.tvYearMonth = tvYearMonth;
		this.yfCalendar = yfCalendar;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutCalenderViewBinding bind(@NonNull View rootView) {
		// Reassigned before each lookup, so that when a break leaves the block it holds the ID of
		// the missing view.
		int id;
		missingId: {
			id = R.id.iv_month_next;
			// Searches below the root only. A matching ID on the root itself would not be found
			// here.
			ImageView ivMonthNext = ViewBindings.findChildViewById(rootView, id);
			if (ivMonthNext == null) {
				break missingId;
			}

			id = R.id.iv_month_pre;
			ImageView ivMonthPre = ViewBindings.findChildViewById(rootView, id);
			if (ivMonthPre == null) {
				break missingId;
			}

			id = R.id.layout_choose;
			// The result is typed by the variable. A view with this ID that is not a
			// ConstraintLayout throws ClassCastException rather than returning null.
			ConstraintLayout layoutChoose = ViewBindings.findChildViewById(rootView, id);
			if (layoutChoose == null) {
				break missingId;
			}

			id = R.id.tv_cancel;
			TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
			if (tvCancel == null) {
				break missingId;
			}

			id = R.id.tv_ok;
			TextView tvOk = ViewBindings.findChildViewById(rootView, id);
			if (tvOk == null) {
				break missingId;
			}

			id = R.id.tv_year_month;
			TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
			if (tvYearMonth == null) {
				break missingId;
			}

			id = R.id.yf_calendar;
			// The library CalendarView is looked up like any platform view. It must still carry
			// exactly this ID in the layout.
			CalendarView yfCalendar = ViewBindings.findChildViewById(rootView, id);
			if (yfCalendar == null) {
				break missingId;
			}

			// Arguments must follow the constructor's parameter order. Swapping two ImageViews, or
			// the three TextViews, would compile but bind the wrong views.
			return new LayoutCalenderViewBinding((RelativeLayout) rootView, ivMonthNext,
					ivMonthPre, layoutChoose, tvCancel, tvOk, tvYearMonth, yfCalendar);
		}
		// Only the first gap is reported. If both iv_month_next and tv_ok were missing, the
		// message names iv_month_next, because the first failed lookup already broke out.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LayoutCalenderViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutCalenderViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Created unattached with parent used only for layout params. When attachToParent is true,
		// parent must be non-null.
		View root = inflater.inflate(R.layout.layout_calender_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
