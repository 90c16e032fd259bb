package com.evrevan.wiseguard.bean

/**
 * Both masks default to null when absent.
 */
data class MonthRecordAndEvent(
    val eventMask: String? = null,
    val videoMask: String? = null
)
