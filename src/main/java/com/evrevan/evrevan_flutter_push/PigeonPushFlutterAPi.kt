/*
 * Sends push events from native code to Dart. Each method builds a channel on the stored
 * messenger, named after the event plus messageChannelSuffix. It sends the arguments as a list
 * with the shared codec. It calls the callback once Dart answers and ignores what the answer
 * contains.
 */
package com.evrevan.evrevan_flutter_push

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

class PigeonPushFlutterAPi(private val binaryMessenger: BinaryMessenger) {
    /**
     * Always empty here, so channel names end with the event name.
     */
    val messageChannelSuffix: String = ""

    companion object {
        /** The codec used by PigeonPushFlutterAPi. */
        val codec: StandardMessageCodec by lazy {
            StandardMessageCodec()
        }
    }

    fun onRegisterSuccess(reqIdArg: String, callback: () -> Unit) {
        val channelName =
            "dev.flutter.pigeon.evrevan_flutter_push.PigeonPushFlutterAPi.onRegisterSuccess$messageChannelSuffix"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        channel.send(listOf(reqIdArg)) { callback() }
    }

    fun onNotificationOpen(msgIdArg: String, titleArg: String, contentArg: String, extrasArg: String?, callback: () -> Unit) {
        val channelName =
            "dev.flutter.pigeon.evrevan_flutter_push.PigeonPushFlutterAPi.onNotificationOpen$messageChannelSuffix"
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        channel.send(listOf(msgIdArg, titleArg, contentArg, extrasArg)) { callback() }
    }
}
