/*
 * Row model holding only whether the placeholder sits on top.
 */
package com.evrevan.wiseguard.ui

data class PlaceHolderModel (
    val isTop: Boolean = false
)
