/*
 * Receives calls from Dart and routes them to a native handler. setup registers one message
 * handler for each of init, setAuth and getRegId on the messenger, or clears all three when given
 * null. It is therefore called with the plugin on attach and with null on detach. Each handler
 * unpacks the argument list and calls the api. It then replies with a one-element list holding the
 * result, or with the three-element error list from wrapError.
 */
package com.evrevan.evrevan_flutter_push

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec

/** Generated interface from Pigeon that represents a handler of messages from Flutter.  */
interface PigeonPushNativeApi {
    fun init(id: Long, alias: String)

    fun setAuth(id: Long, alias: String)

    fun getRegId(reqId: Long, callback: (Result<String>) -> Unit)

    companion object {
        /** The codec used by PigeonPushNativeApi. */
        val codec: StandardMessageCodec by lazy {
            StandardMessageCodec()
        }

        /** Sets up an instance of `PigeonPushNativeApi` to handle messages through the `binaryMessenger`. */
        @JvmOverloads
        fun setup(binaryMessenger: BinaryMessenger, api: PigeonPushNativeApi?, messageChannelSuffix: String = "") {
            // A suffix such as "a" yields channel names ending in ".a"; an empty suffix leaves the
            // names unchanged.
            val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
            run {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_flutter_push.PigeonPushNativeApi.init$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message, reply ->
                        val args = message as List<Any?>
                        // StandardMessageCodec decodes integers that fit in 32 bits as Int and
                        // larger ones as Long, so both are widened to Long here; for example 7
                        // arrives as Int and becomes 7L.
                        val idArg = args[0].let { if (it is Int) it.toLong() else it as Long }
                        val aliasArg = args[1] as String
                        var wrapped: List<Any?>
                        try {
                            api.init(idArg, aliasArg)
                            // A one-element list holding null signals success for a method with no
                            // return value.
                            wrapped = listOf<Any?>(null)
                        } catch (exception: Throwable) {
                            // Any throwable from the api, including a FlutterError, becomes the
                            // error reply instead of escaping the handler.
                            wrapped = wrapError(exception)
                        }
                        reply.reply(wrapped)
                    }
                } else {
                    // Clearing the handler stops the channel from delivering this method to a
                    // detached plugin.
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_flutter_push.PigeonPushNativeApi.setAuth$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message, reply ->
                        val args = message as List<Any?>
                        val idArg = args[0].let { if (it is Int) it.toLong() else it as Long }
                        val aliasArg = args[1] as String
                        var wrapped: List<Any?>
                        try {
                            api.setAuth(idArg, aliasArg)
                            wrapped = listOf<Any?>(null)
                        } catch (exception: Throwable) {
                            wrapped = wrapError(exception)
                        }
                        reply.reply(wrapped)
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
            run {
                val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_flutter_push.PigeonPushNativeApi.getRegId$separatedMessageChannelSuffix", codec)
                if (api != null) {
                    channel.setMessageHandler { message, reply ->
                        val args = message as List<Any?>
                        val reqIdArg = args[0].let { if (it is Int) it.toLong() else it as Long }
                        // The reply is sent only when the api invokes the callback, so an api that
                        // never calls it leaves the Dart call waiting.
                        api.getRegId(reqIdArg) { result: Result<String> ->
                            val error = result.exceptionOrNull()
                            if (error != null) {
                                reply.reply(wrapError(error))
                            } else {
                                val data = result.getOrNull()
                                // On success the reply is a one-element list holding the
                                // registration ID.
                                reply.reply(listOf<Any?>(data))
                            }
                        }
                    }
                } else {
                    channel.setMessageHandler(null)
                }
            }
        }
    }
}
