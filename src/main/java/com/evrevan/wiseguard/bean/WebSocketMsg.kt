package com.evrevan.wiseguard.bean

/**
 * Immutable message record: code and message are text, level, source and type integers.
 */
data class WebSocketMsg(
    val code: String,
    val level: Int,
    val message: String,
    val source: Int,
    val type: Int
)
