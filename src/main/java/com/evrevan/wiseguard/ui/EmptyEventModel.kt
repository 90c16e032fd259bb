/*
 * Value holder for a single timestamp, equal to another exactly when their time values match, with
 * hash and text derived from time alone.
 */
package com.evrevan.wiseguard.ui

internal class EmptyEventModel(
    val time: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyEventModel) return false

        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }

    override fun toString(): String {
        return "EmptyEventModel(time=$time)"
    }


}
