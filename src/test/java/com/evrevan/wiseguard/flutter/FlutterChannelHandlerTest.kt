/*
 * Launches MainActivityWithFlutter and sends messages to its cached engine "main" as the Dart side
 * would, to check that bridge and router calls act on the activity. Channel names are
 * FlutterChannelHandler.PREFIX plus the api, a dot and the method. Each test builds a fresh
 * activity in launch and tears it down in close. close also puts ApiService.currentConfig back to
 * production, because setDevKey switches it globally. Replies are decoded with the PFNativeApi
 * codec, in which a call that returns nothing is answered with a list holding one null.
 */
package com.evrevan.wiseguard.flutter

import android.os.Looper
import com.evrevan.wiseguard.MainActivityWithFlutter
import com.evrevan.wiseguard.api.ApiConfigAlpha
import com.evrevan.wiseguard.api.ApiConfigProd
import com.evrevan.wiseguard.api.ApiService
import com.evrevan.wiseguard.floatingWindow.RightSideFloatingWindowManager
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartMessenger
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J32: the older bridge channels (FlutterChannelHandler ids, NativeMessageRouter kinds) reach the launcher. */
@RunWith(RobolectricTestRunner::class)
class FlutterChannelHandlerTest {

    private lateinit var controller: ActivityController<MainActivityWithFlutter>
    /**
     * Read through the controller on every access, so it always refers to the activity built in
     * launch.
     */
    private val activity get() = controller.get()
    /**
     * The activity must have cached its engine under "main" by this point. The cast to
     * DartMessenger gives access to handleMessageFromDart, which the tests use to act as the Dart
     * side.
     */
    private val messenger get() =
        FlutterEngineCache.getInstance().get("main")!!.dartExecutor.binaryMessenger as DartMessenger

    @Before
    fun launch() {
        controller = Robolectric.buildActivity(MainActivityWithFlutter::class.java).setup()
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        // currentConfig is shared state that outlives the activity; without this reset,
        // setDevKey("alpha") would carry over into later tests.
        ApiService.currentConfig = ApiConfigProd.PROD
    }

    /** A call on "<prefix><api>.<method>" as the Dart side sends it; the decoded reply (null if none). */
    private fun dart(api: String, method: String, vararg args: Any?): Any? {
        var reply: ByteBuffer? = null
        // The arguments travel as one encoded list, and the reply callback only keeps the raw
        // buffer for decoding later.
        messenger.handleMessageFromDart(FlutterChannelHandler.PREFIX + "$api.$method",
            PFNativeApi.codec.encodeMessage(args.toList())) { reply = it }
        // Handlers may post work to the main thread, so the looper is idled before the reply and
        // any side effects are read.
        shadowOf(Looper.getMainLooper()).idle()
        return reply?.let { PFNativeApi.codec.decodeMessage(it) }
    }

    @Test
    fun bridgeCallsReachTheLauncher() {
        // setCurrentTab answers [null] because it returns nothing, and the Long 1 arrives as tab 1
        // on the activity.
        assertEquals(listOf(null), dart("FlutterBridgeApi", "setCurrentTab", 1L))
        assertEquals(1, activity.currentTab)

        // Voice play starts out on; setVoicePlay answers with the new value, and getVoicePlay then
        // reads false.
        assertEquals(listOf(true), dart("FlutterBridgeApi", "getVoicePlay"))
        assertEquals(listOf(false), dart("FlutterBridgeApi", "setVoicePlay", false))
        assertEquals(listOf(false), dart("FlutterBridgeApi", "getVoicePlay"))

        dart("FlutterBridgeApi", "setDevKey", "alpha")
        assertSame(ApiConfigAlpha.ALPHA, ApiService.currentConfig)

        // Calling this with true and the further arguments shown must leave the native fragment
        // visible.
        dart("FlutterBridgeApi", "toggleNativeFragment", true, "/index", 1001L)
        assertFalse(activity.nativeFragment.isHidden)

        // an id with nothing to do still answers
        assertEquals(listOf(null), dart("FlutterBridgeApi", "call28"))
    }

    @Test
    fun routerCallsReachTheLauncher() {
        // each router call is answered, so the Dart side's future completes
        assertEquals(listOf(null), dart("NativeMessageRouter", "openFloating", false))
        // openFloating(false) must leave no right-side floating window enabled, and
        // openFloating(true) must enable all of them; both checks read the manager's shared list.
        assertTrue(RightSideFloatingWindowManager.windows.none { it.enabled })
        dart("NativeMessageRouter", "openFloating", true)
        assertTrue(RightSideFloatingWindowManager.windows.all { it.enabled })

        dart("NativeMessageRouter", "openWisePlayer")
        assertFalse(activity.nativeFragment.isHidden)
        dart("NativeMessageRouter", "popBack")
        // After popBack the activity must be finishing, so this is the last call made on it.
        assertTrue(activity.isFinishing)
    }
}
