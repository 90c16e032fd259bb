/*
 * Pairs a label with a float; only isSelected can change in place, which also changes equality and
 * hash.
 */
package com.evrevan.wiseguard.bean

data class SpeedBean(
    val speed: String,
    val value: Float,
    var isSelected: Boolean,
)
