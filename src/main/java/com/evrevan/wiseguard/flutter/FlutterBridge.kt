/*
 * Holds one shared EventChannel sink slot, null until something assigns it.
 */
package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.EventChannel

object FlutterBridge {

	var eventSink: EventChannel.EventSink? = null
}
