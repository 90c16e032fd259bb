/*
 * Pairs a hosting id with a numeric hosting type; both may be null.
 */
package com.evrevan.wiseguard.bean.events

data class HostingEvent(
    val hostingId: String?,
    val hostingType: Long?
)
