/*
 * Empty marker event; it carries no data, so only its type matters.
 */
package com.evrevan.wiseguard.flutter.events

class FloatingWindowReturnEvent {}
