/*
 * Wraps a required Content list, which has no default value.
 */
package com.evrevan.wiseguard.bean

data class LocalExtras(
    val content: List<Content>
)
