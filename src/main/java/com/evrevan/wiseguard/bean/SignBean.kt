/*
 * Immutable holder of six non-null strings, compared and copied by value.
 */
package com.evrevan.wiseguard.bean

data class SignBean(
    val accessid: String,
    val dir: String,
    val expire: String,
    val host: String,
    val policy: String,
    val signature: String
)
