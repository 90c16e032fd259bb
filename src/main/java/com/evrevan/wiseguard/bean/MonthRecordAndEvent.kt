package com.evrevan.wiseguard.bean

/**
 * Both masks default to null when absent.
 */
data class MonthRecordAndEvent(
    /**
     * The nearest days before and after the month that have records, in epoch millis.
     */
    val previousDay: Long? = null,
    val nextDay: Long? = null,
    val eventMask: String? = null,
    val videoMask: String? = null
)
