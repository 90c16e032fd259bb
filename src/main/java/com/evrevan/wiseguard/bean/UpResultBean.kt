package com.evrevan.wiseguard.bean

/**
 * Mutable key and host pair; both fields can be reassigned after construction.
 */
data class UpResultBean(
    var key: String,
    var host: String
)
