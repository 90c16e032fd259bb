/*
 * Pairs a device function item with a mutable checked flag, so a list can show and toggle which
 * functions are on.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.wiseguard.bean.DeviceFuncItemModel

class CheckedWrapper<T>(
    val item: DeviceFuncItemModel,
    var checked: Boolean
) {
    val isChecked: Boolean
        get() = checked

    /**
     * Equality and hash use both item and checked, so flipping checked changes the hash and a
     * toggled wrapper is no longer found as a hash key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckedWrapper<*>) return false

        if (item != other.item) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckedWrapper(value=$item, checked=$checked)"
    }


}
