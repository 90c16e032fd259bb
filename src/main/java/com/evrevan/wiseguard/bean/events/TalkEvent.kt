/*
 * Carries a single flag saying whether talking is active, compared by value.
 */
package com.evrevan.wiseguard.bean.events

data class TalkEvent(
    val isTalk: Boolean
)
