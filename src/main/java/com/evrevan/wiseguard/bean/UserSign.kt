package com.evrevan.wiseguard.bean

/**
 * Immutable record whose tlsExpireTime is kept as text rather than a number.
 */
data class UserSign(
    val personId: String,
    val tlsAppId: Int,
    val tlsExpireTime: String,
    val userSig: String
)
