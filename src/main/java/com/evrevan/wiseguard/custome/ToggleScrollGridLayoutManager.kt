package com.evrevan.wiseguard.custome

import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayOutManager无法左右滑动
 */
class ToggleScrollGridLayoutManager protected constructor() : GridLayoutManager(0, 0, false) {
    /**
     * Both overrides always return false, whatever the state.
     */
    override fun h(): Boolean {
        return false
    }

    override fun i(): Boolean {
        return false
    }
}
