/*
 * Checks the pigeon channel plumbing in both directions on a plain engine's messenger. Toward the
 * host, a dynamic proxy implements PFNativeApi and records each call, and PFNativeApi.setUp
 * registers its channels. A message from Dart is decoded into the call's arguments; a normal
 * return is answered as [null] and a thrown exception as an error list. setUp with null removes
 * every channel under the prefix. Toward Dart, FPFlutterLocalCamDeviceCoverApi sends, and the
 * messenger records each message, reporting a channel error when no reply was set and success when
 * one was.
 */
package com.evrevan.wiseguard.flutter

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartMessenger
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FlutterMessagingTest {

    /**
     * Every channel name is this prefix followed by the api name, a dot and the method name.
     */
    private val prefix = "dev.flutter.pigeon.evrevan_kdb_flutter_module."

    private fun messenger() =
        FlutterEngine(RuntimeEnvironment.getApplication()).dartExecutor.binaryMessenger as DartMessenger

    @Test
    fun hostMethodSetUpAnswersAMessageFromDart() {
        val messenger = messenger()
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // The proxy returns null for every method, as a host method with no result would, and
        // throws only for updateApp.
        val api = Proxy.newProxyInstance(PFNativeApi::class.java.classLoader, arrayOf(PFNativeApi::class.java)) { _, method, args ->
            calls += method.name to args.toList()
            if (method.name == "updateApp") throw IllegalStateException("no network")
            null
        } as PFNativeApi
        PFNativeApi.setUp(messenger, api)

        // The values cross the channel through the codec, so the call check shows that shop and
        // cameras decode equal to what was sent.
        val shop = ShopInfoEnvelope("S01", 42L, "Shop", 2L, null)
        val cameras = listOf(CamDeviceEnvelope(deviceNo = "D1", channelId = 1L), CamDeviceEnvelope(deviceNo = "D2"))
        var reply: ByteBuffer? = null
        messenger.handleMessageFromDart(prefix + "PFNativeApi.switchToDevice",
            PFNativeApi.codec.encodeMessage(listOf(shop, cameras, 1L))) { reply = it }
        // single() also requires that the message produced exactly one host call.
        assertEquals("switchToDevice" to listOf(shop, cameras, 1L), calls.single())
        assertEquals(listOf(null), PFNativeApi.codec.decodeMessage(reply))

        // A throwing host method answers with the error envelope [code, message, details].
        messenger.handleMessageFromDart(prefix + "PFNativeApi.updateApp",
            PFNativeApi.codec.encodeMessage(listOf("https://example.invalid/a.apk"))) { reply = it }
        val error = PFNativeApi.codec.decodeMessage(reply) as List<*>
        // The first two entries must be the exception's simple class name and its toString; the
        // details entry is not checked.
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: no network"), error.take(2))

        PFNativeApi.setUp(messenger, null)
        // handlerChannels lists what is still registered, and after setUp with null no entry may
        // start with the prefix.
        assertTrue(messenger.handlerChannels.none { it.startsWith(prefix) })
    }

    @Test
    fun flutterApiSendIsRecordedTowardDart() {
        val messenger = messenger()
        val channel = prefix + "FPFlutterLocalCamDeviceCoverApi.onLocalCamDeviceCoverSaved"
        val info = FPLocalDeviceInfo(1700000000000L, "/covers/D1.jpg", "D1")
        val results = mutableListOf<Result<Unit>>()

        // No Dart answers: the empty reply is a lost connection.
        FPFlutterLocalCamDeviceCoverApi(messenger).onLocalCamDeviceCoverSaved(info) { results += it }
        // With the Dart side's answer set (an empty list: success), the same send succeeds.
        messenger.setReplyFromDart(channel, PFNativeApi.codec.encodeMessage(listOf<Any?>()))
        FPFlutterLocalCamDeviceCoverApi(messenger).onLocalCamDeviceCoverSaved(info) { results += it }

        val sent = messenger.messagesToDart
        // Both sends are recorded on the same channel, whether or not a reply was set.
        assertEquals(listOf(channel, channel), sent.map { it.channel })
        // The message is the argument list, which here holds only info.
        assertEquals(listOf(info), PFNativeApi.codec.decodeMessage(sent[0].message))
        // The first send had no reply, so its result fails with a FlutterError whose code is
        // channel-error.
        assertEquals("channel-error", (results[0].exceptionOrNull() as FlutterError).code)
        assertTrue(results[1].isSuccess)
    }
}
