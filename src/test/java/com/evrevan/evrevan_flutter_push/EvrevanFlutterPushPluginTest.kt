/*
 * Exercises the push plugin over its Pigeon channels on the engine cached as "main". fromDart
 * plays a Dart call into the messenger and decodes the reply, and sentToDart collects and decodes
 * what the plugin sent back on its Flutter-side channel for one method. One test starts push and
 * checks that the registration id reaches Dart; the other delivers a notification arrival, then
 * its opening, and follows the app into routing and a shop change on the backend that
 * BackendTestBase provides.
 */
package com.evrevan.evrevan_flutter_push

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.evrevan.evrevan_flutter_push.services.PushMessageService
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartMessenger
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EvrevanFlutterPushPluginTest : com.evrevan.wiseguard.api.BackendTestBase() {

    /**
     * Channel names are built from this prefix, the API class name and the method name.
     */
    private val prefix = "dev.flutter.pigeon.evrevan_flutter_push."
    private val app = RuntimeEnvironment.getApplication()
    private val codec = PigeonPushNativeApi.codec

    /** The engine WiseGuardApplication caches; the generated registrant attached the plugin to it. */
    private val messenger = FlutterEngineCache.getInstance().get("main")!!.dartExecutor.binaryMessenger as DartMessenger

    private fun fromDart(method: String, vararg args: Any?): Any? {
        var reply: ByteBuffer? = null
        // The handler replies through the callback. A call with no return value decodes as
        // listOf(null), as the assertions below expect.
        messenger.handleMessageFromDart(prefix + "PigeonPushNativeApi." + method, codec.encodeMessage(args.toList())) { reply = it }
        return codec.decodeMessage(reply)
    }

    private fun sentToDart(method: String) =
        messenger.messagesToDart.filter { it.channel == prefix + "PigeonPushFlutterAPi." + method }
            .map { codec.decodeMessage(it.message) }

    @Test
    fun dartStartsPushAndHearsTheRegistration() {
        assertEquals(listOf(null), fromDart("setAuth", 1L, ""))
        assertEquals(listOf(null), fromDart("init", 2L, ""))
        // Idling lets the work posted by init finish before the registration id is read.
        shadowOf(Looper.getMainLooper()).idle()

        val regId = JPushInterface.getRegistrationID(app)
        assertEquals(19, regId.length)
        assertEquals(listOf(regId), fromDart("getRegId", 3L))
        // onRegisterSuccess carries the id as its only argument and is sent once.
        assertEquals(listOf(listOf(regId)), sentToDart("onRegisterSuccess"))
    }

    @Test
    fun tappedNotificationReachesDartAndOpensTheApp() {
        val message = NotificationMessage().apply {
            msgId = "m1"
            notificationTitle = "门店A有顾客进店"
            notificationContent = "08:30 顾客进店"
            notificationExtras = "{\"moduleCode\":\"alarm\",\"shopId\":\"7\",\"shopCode\":\"S07\"}"
        }
        JPushInterface.notifyMessageArrived(app, message)
        shadowOf(Looper.getMainLooper()).idle()
        // An arrival alone must not send onNotificationOpen; only the opening does.
        assertTrue(sentToDart("onNotificationOpen").isEmpty())

        JPushInterface.notifyMessageOpened(app, message)
        shadowOf(Looper.getMainLooper()).idle()
        // The open message carries msgId, title, content and extras, in that order.
        assertEquals(
            listOf(listOf("m1", message.notificationTitle, message.notificationContent, message.notificationExtras)),
            sentToDart("onNotificationOpen")
        )
        assertEquals("com.evrevan.wiseguard.MainActivityWithFlutter", shadowOf(app).nextStartedActivity.component!!.className)
        // the app's receiver changes shop through the backend, then opens the message centre route
        var routed: android.content.Intent? = null
        // The routing happens asynchronously after the backend call, so this polls for up to 15
        // seconds. Each pass idles the looper and takes the next started activity, keeping it only
        // if it has a "route" extra. When no such intent turns up, the pass sleeps 20 ms.
        val end = System.currentTimeMillis() + 15000
        while (routed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes each intent it returns, so started activities without a
            // route are skipped and not seen again.
            routed = shadowOf(app).nextStartedActivity?.takeIf { it.hasExtra("route") } ?: routed.also { Thread.sleep(20) }
        }
        assertEquals("/index/message-center/alarm", routed!!.getStringExtra("route"))
        // The shopCode from the notification extras is sent in exactly one changeShop command.
        assertEquals("S07", server.commands("changeShop").single().body["shopCode"].asString)
    }
}
