/*
 * Turns a Flutter channel reply into a Result for the callback; a list longer than one entry
 * carries code, message and details.
 */
package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.BasicMessageChannel

import kotlin.Result

class FlutterReplyHandler(
    private val callback: (Result<Unit>) -> Unit,
    private val name: String
) : BasicMessageChannel.Reply<Any?> {
  override fun reply(message: Any?) {
    if (message is List<*>) {
      if (message.size > 1) {
        callback(
            Result.failure(
                FlutterError(
                    message[0] as String, message[1] as String, message[2] as String?)))
      } else {
        callback(Result.success(Unit))
      }
    } else {
      // Any non-list reply, null included, counts as a lost connection.
      callback(Result.failure(FlutterBridgePigeonUtils.createConnectionError(name)))
    }
  }
}
