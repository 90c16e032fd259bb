package com.evrevan.wiseguard.bean

/**
 * Immutable span from startTime to endTime plus isSos; their order isn't checked.
 */
data class VideoBean(
    val startTime: Long,
    val endTime: Long,
    val isSos: Boolean
)
