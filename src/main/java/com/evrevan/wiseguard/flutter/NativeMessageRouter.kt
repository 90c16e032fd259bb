/*
 * Sends each channel message to the activity call picked by the fixed kind, then replies with a
 * one-element list, which FlutterReplyHandler reads as success.
 */
package com.evrevan.wiseguard.flutter

import com.evrevan.wiseguard.MainActivityWithFlutter

import io.flutter.plugin.common.BasicMessageChannel

class NativeMessageRouter(
    private val activity: MainActivityWithFlutter,
    private val kind: Int,
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    // kind selects the activity call this channel is bound to
    when (kind) {
      0 -> activity.openWisePlayer()
      1 -> activity.openMqttView()
      2 -> activity.popBack()
      3 -> {
        // Kind 3 expects a list whose first entry is a Boolean.
        activity.openFloating((message as List<*>)[0] as Boolean)
      }
      else -> activity.openPlayer()
    }
    reply.reply(listOf(null))
  }
}
