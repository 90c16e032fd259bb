/*
 * Marker interface with no members; implementing it adds no obligations.
 */
package com.evrevan.wiseguard.listener

interface BottomSpeedClickListener
