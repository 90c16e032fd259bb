/*
 * GridLayoutManager that reports scrolling as unavailable on both axes, so the RecyclerView does
 * not scroll its items.
 */
package com.evrevan.wiseguard.custome

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayOutManager无法左右滑动
 */
class ToggleScrollGridLayoutManager protected constructor(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
