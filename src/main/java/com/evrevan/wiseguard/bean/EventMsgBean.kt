package com.evrevan.wiseguard.bean

/**
 * A WebSocket message relayed on the EventBus: its code (e.g. "6010", alarm state changed) and text.
 */
data class EventMsgBean(
    val code: String? = null,
    val message: String? = null,
)
