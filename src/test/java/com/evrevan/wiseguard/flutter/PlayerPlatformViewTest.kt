/*
 * Drives the "uni-player" platform view through the method channels the Dart side would use. The
 * factory is registered on a fresh engine whose platform views attach to a plain FrameLayout.
 * Creating view 3 and calling play on its channel "uni-player_3" must put a playing player into
 * that layout and into FlutterPlayerHolder under its device number. mute and stop act on that
 * player; stop also removes it from the holder and tells Dart onPlayStop. Disposing the view must
 * empty the layout.
 */
package com.evrevan.wiseguard.flutter

import android.app.Activity
import android.widget.FrameLayout
import com.evrevan.evrevan_player.CAMERA_URL
import com.evrevan.evrevan_player.idleMain
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J9: the "uni-player" platform view, driven by the Dart side's calls. */
@RunWith(RobolectricTestRunner::class)
class PlayerPlatformViewTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own activity, engine and
     * messenger.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val engine = FlutterEngine(activity)
    private val messenger = engine.dartExecutor.binaryMessenger as DartMessenger
    private val codec = StandardMethodCodec.INSTANCE

    /** Sends a method call as the Dart side does and returns the decoded reply. */
    private fun call(channel: String, method: String, args: Any?): Any? {
        var reply: ByteBuffer? = null
        messenger.handleMessageFromDart(channel, codec.encodeMethodCall(MethodCall(method, args))) { reply = it }
        idleMain()
        // decodeEnvelope returns the result of a success envelope and throws for an error
        // envelope; if no reply came, the result is null.
        return reply?.let { codec.decodeEnvelope(it) }
    }

    @Test
    fun dartCreatesAPlayerThatPlaysMutesAndStops() {
        // as MainActivityWithFlutter registers it; the Flutter fragment's view hosts the views
        engine.platformViewsController.registry.registerViewFactory("uni-player", PlayerPlatformViewFactory(messenger))
        val flutterView = FrameLayout(activity)
        engine.platformViewsController.attachToView(flutterView)

        call("flutter/platform_views", "create", mapOf("id" to 3, "viewType" to "uni-player"))
        // The view's channel is its view type, an underscore and its id, so id 3 gives
        // uni-player_3.
        call("uni-player_3", "play", mapOf("url" to CAMERA_URL, "key" to "k", "iv" to "v", "deviceNo" to "CAM-A1"))

        // the view's player plays the stream and is registered for a hand-over under its device
        val player = FlutterPlayerHolder.players["CAM-A1"]?.get()!!
        assertSame(player, flutterView.getChildAt(0))
        assertTrue(player.isPlaying)
        assertEquals(CAMERA_URL, player.currentUrl)

        call("uni-player_3", "mute", mapOf("mute" to true))
        assertTrue(player.isMuted)

        call("uni-player_3", "stop", null)
        assertFalse(player.isPlaying)
        // stop clears the device's entry, so a later hand-over cannot find the stopped player.
        assertNull(FlutterPlayerHolder.players["CAM-A1"])
        // The last message to Dart must be the method call onPlayStop on the view's own channel.
        val told = codec.decodeMethodCall(messenger.messagesToDart.last().message)
        assertEquals("uni-player_3" to "onPlayStop", messenger.messagesToDart.last().channel to told.method)

        call("flutter/platform_views", "dispose", mapOf("id" to 3))
        // Disposing id 3 removes the player from the layout and leaves it with no children.
        assertEquals(0, flutterView.childCount)
    }
}
