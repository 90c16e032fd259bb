package com.evrevan.wiseguard.bean

/**
 * An event type offered for filtering: its name and whether it is chosen.
 */
data class EventTypeBean(
    val eventName: String = "",
    var chose: Boolean = false,
)
