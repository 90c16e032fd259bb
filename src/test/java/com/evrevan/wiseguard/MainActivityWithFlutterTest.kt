/*
 * Launches MainActivityWithFlutter on the backend from BackendTestBase and plays Dart calls into
 * the messenger of the engine cached as "main". It then checks the native side: the fragments, the
 * navigation sent to Dart, the native live tab, the floating windows, EventBus events, started
 * activities and the API environment. dart goes through dartCall on the PFNativeApi channels, and
 * methodCall encodes plain method channel calls with the standard codec. lastNavigation decodes
 * the latest message on "flutter/navigation". Each test gets a fresh activity in launch; close
 * tears it down and puts ApiService.currentConfig back to dev, because that static outlives the
 * activity.
 */
package com.evrevan.wiseguard

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.evrevan.common.util.SPUtil
import com.evrevan.evrevan_player.CAMERA_URL
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.PlayerState
import com.evrevan.wiseguard.api.ApiConfigAlpha
import com.evrevan.wiseguard.api.ApiConfigDev
import com.evrevan.wiseguard.api.ApiConfigProd
import com.evrevan.wiseguard.api.ApiService
import com.evrevan.wiseguard.api.BackendTestBase
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.bean.EventMsgBean
import com.evrevan.wiseguard.floatingWindow.RightSideFloatingWindowManager
import com.evrevan.wiseguard.flutter.CamDeviceEnvelope
import com.evrevan.wiseguard.flutter.FlutterBridge
import com.evrevan.wiseguard.flutter.FlutterPlayerHolder
import com.evrevan.wiseguard.flutter.ShopInfoEnvelope
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import java.io.File
import java.nio.ByteBuffer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The launcher (J2) and every call the Dart side makes to it (J3–J11), through the engine's messenger. */
@RunWith(RobolectricTestRunner::class)
class MainActivityWithFlutterTest : BackendTestBase() {

    /**
     * The fourth argument is accountPosition, 1 here; one test copies the shop with 2.
     */
    private val shop = ShopInfoEnvelope("SH-1001", 1001L, "Riverside Market", 1L, null)
    /**
     * Two online cameras of the same product, in the JSON form that Dart passes for a device list.
     */
    private val ipc = """{"ipc":[{"deviceNo":"CAM-A1","deviceId":2001,"productKey":"pk-ptz-cam","onlineState":1},""" +
        """{"deviceNo":"CAM-A2","deviceId":2002,"productKey":"pk-ptz-cam","onlineState":1}]}"""
    private lateinit var controller: ActivityController<MainActivityWithFlutter>
    /**
     * Getters, so each use reads the current activity and the engine at the moment of the call.
     */
    private val activity get() = controller.get()
    private val messenger get() =
        FlutterEngineCache.getInstance().get("main")!!.dartExecutor.binaryMessenger as DartMessenger

    @Before
    fun launch() {
        // setup takes the activity to resumed, and idle then runs what it posted.
        controller = Robolectric.buildActivity(MainActivityWithFlutter::class.java).setup()
        idle()
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        // Reset because one test switches this shared static to other environments.
        ApiService.currentConfig = ApiConfigDev.DEV
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A PFNativeApi call as the Dart side sends it; the decoded reply. */
    private fun dart(method: String, vararg args: Any?): Any? = dartCall("PFNativeApi.$method", *args)

    /** A method channel call as the Dart side sends it; the decoded reply. */
    private fun methodCall(channel: String, method: String, args: Any?): Any? {
        val codec = StandardMethodCodec.INSTANCE
        var reply: ByteBuffer? = null
        messenger.handleMessageFromDart(channel, codec.encodeMethodCall(MethodCall(method, args))) { reply = it }
        idle()
        // The reply is null if no handler answered; otherwise decodeEnvelope returns the success
        // result.
        return reply?.let { codec.decodeEnvelope(it) }
    }

    private fun lastNavigation(): MethodCall =
        JSONMethodCodec.INSTANCE.decodeMethodCall(messenger.messagesToDart.last { it.channel == "flutter/navigation" }.message)

    @Test
    fun launcherShowsTheFlutterUiWithTheNativeTabHidden() {
        val fm = activity.supportFragmentManager
        val flutter = fm.findFragmentByTag("flutter")
        // The Flutter fragment is shown with its view created, while the native fragment is added
        // under the tag "native" but hidden.
        assertTrue(flutter is FlutterFragment && !flutter.isHidden && flutter.view != null)
        assertSame(activity.nativeFragment, fm.findFragmentByTag("native"))
        assertTrue(activity.nativeFragment.isHidden)
        // the Dart side's volume stream attaches to the event channel
        methodCall("com.evrevan.kdb.flutter/voice-volume-event-channel", "listen", null)
        assertNotNull(FlutterBridge.eventSink)
    }

    @Test
    fun backPressPopsTheDartRoute() {
        // The back press is handed to Dart as a popRoute navigation message.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("popRoute", lastNavigation().method)
    }

    @Test
    fun routeExtraOfANewIntentBecomesAPushRoute() {
        // This is the same "route" extra that the push receiver puts on the intent. A new intent
        // carrying it is sent to Dart as pushRoute with that path.
        controller.newIntent(Intent(activity, MainActivityWithFlutter::class.java).putExtra("route", "/index/message-center/alarm"))
        val call = lastNavigation()
        assertEquals("pushRoute" to "/index/message-center/alarm", call.method to call.arguments)
    }

    @Test
    fun deviceListFromDartReachesTheNativeTab() {
        // The call replies listOf(null), and the native tab then holds both cameras from the JSON,
        // in order.
        assertEquals(listOf(null), dart("onDeviceListReceived", shop, ipc))
        assertEquals(listOf("CAM-A1", "CAM-A2"), activity.nativeFragment.deviceList.map { it.deviceNo })
    }

    @Test
    fun aShopOfAccountPosition2HasNoDatePicker() {
        val live = activity.nativeFragment.binding!!
        // Account position 2 disables the date text and hides its drop-down. The next shop, at
        // position 1, enables them again, so this state follows each shop as it arrives.
        dart("onDeviceListReceived", shop.copy(accountPosition = 2L), ipc)
        assertFalse(live.tvSelectedDate.isEnabled)
        assertEquals(View.GONE, live.ivDateDropDown.visibility)
        // another shop, where the account may pick the day
        dart("onDeviceListReceived", ShopInfoEnvelope("SH-1002", 1002L, "Harbour Kiosk", 1L, null), ipc)
        assertTrue(live.tvSelectedDate.isEnabled)
        assertEquals(View.VISIBLE, live.ivDateDropDown.visibility)
    }

    @Test
    fun theTabsSettingsAndBuyButtonsPushTheirFlutterRoutes() {
        dart("onDeviceListReceived", shop, ipc)
        // Shows the native tab on "/index" so its views can be clicked.
        dart("toggleNativeFragment", "/index", true)
        val live = activity.nativeFragment.binding!!
        live.ivPtzSettings.performClick()
        val settings = lastNavigation()
        // The settings route is built from the selected camera, which is the first in the list:
        // CAM-A1 with id 2001, with roleType 10.
        assertEquals("pushRoute" to "/index/device/settings?deviceId=2001&deviceNo=CAM-A1&roleType=10", settings.method to settings.arguments)
        // on cloud replay, a camera without cloud storage shows the cloud page over the player, with its buy button
        live.rbReplayModeCloud.performClick()
        // Idling lets the cloud page appear after the mode switch.
        idle()
        assertEquals(View.VISIBLE, live.flWebview.visibility)
        live.btnGoBuy.performClick()
        val buy = lastNavigation()
        assertEquals("pushRoute" to "/index/kaitongWeb", buy.method to buy.arguments)
    }

    @Test
    fun floatingWindowsOnlyWhenSignedInAndNotCreatingAShop() {
        // The token is stored in preferences under "token".
        dart("onTokenChanged", "token-guard01")
        assertEquals("token-guard01", SPUtil.getString("token"))
        dart("onRouteChanged", "/index", "/index")
        // With a token and the /index route, every floating window is enabled. /create-shop
        // disables all of them, and with the token cleared even /index leaves them disabled.
        assertTrue(RightSideFloatingWindowManager.windows.all { it.enabled })
        dart("onRouteChanged", "/create-shop", "/create-shop")
        assertTrue(RightSideFloatingWindowManager.windows.none { it.enabled })
        dart("onRouteChanged", "/index", "/index")
        dart("onTokenChanged", null)
        dart("onRouteChanged", "/index", "/index")
        assertTrue(RightSideFloatingWindowManager.windows.none { it.enabled })
        // the native tab follows toggleNativeFragment
        dart("toggleNativeFragment", "/index", true)
        // The second argument of toggleNativeFragment shows or hides the native tab.
        assertFalse(activity.nativeFragment.isHidden)
        dart("toggleNativeFragment", "/index", false)
        assertTrue(activity.nativeFragment.isHidden)

        // leaving the app and coming back plays the live view again on the home page only
        dart("onTokenChanged", "token-guard01")
        dart("onDeviceListReceived", shop, ipc)
        dart("toggleNativeFragment", "/index", true)
        val player = activity.nativeFragment.currentPlayer!!
        dart("onRouteChanged", "/index", "/login")
        // The block idles the looper and yields true only while the player is playing live; a
        // non-null result is expected.
        assertNotNull(await { idle(); true.takeIf { player.isPlayingLive() } })
        // Pausing, stopping, restarting and resuming stands for leaving the app and coming back;
        // after this route change the live view is expected to play again.
        controller.pause().stop().restart().resume()
        assertNotNull(await { idle(); true.takeIf { player.isPlayingLive() } })
        dart("onRouteChanged", "/messages", "/index")
        controller.pause().stop().restart().resume()
        // After the "/messages" route change, coming back must leave the player in NORMAL; any
        // other state would show up as a non-null result.
        assertNull(await { idle(); player.currentPlayState.takeIf { it != PlayerState.NORMAL } })
    }

    @Test
    fun themeColourReachesTheFloatingWindows() {
        dart("updateTheme", """{"primaryColorHex":"#FF3366"}""")
        // The JSON's primaryColorHex becomes the background colour of every floating window.
        assertTrue(RightSideFloatingWindowManager.windows.all { it.backgroundColor == Color.parseColor("#FF3366") })
    }

    @Test
    fun dartLogsAndErrorsAreReported() {
        assertEquals(listOf(null), dart("logWithLevel", "Dart", "home shown", "w"))
        // Both calls reply listOf(null).
        assertEquals(listOf(null), dart("reportFlutterError", "Null check operator", "#0 main (package:app/main.dart:3)"))
    }

    /**
     * An EventBus subscriber that collects the code of each posted EventMsgBean.
     */
    class SocketEvents {
        val codes = mutableListOf<String?>()

        @Subscribe
        fun onMessage(event: EventMsgBean) {
            codes += event.code
        }
    }

    @Test
    fun webSocketAlarmMessageIsRelayedToTheNativeTab() {
        val events = SocketEvents()
        EventBus.getDefault().register(events)
        try {
            // The message's code is expected on the default EventBus. The finally block
            // unregisters the subscriber so it does not carry into other tests.
            dart("onWebSocketMessage", """{"code":"6010","level":1,"message":"alarm","source":1,"type":1}""")
            assertEquals(listOf<String?>("6010"), events.codes)
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun openPlaybackStartsTheLandscapePlaybackOfTheCameras() {
        // The first camera's deviceNo carries a "_2" suffix and has no channelId; the second has
        // channelId 1.
        val cameras = listOf(
            CamDeviceEnvelope(productKey = "pk-ptz-cam", deviceNo = "CAM-A1_2", deviceId = 2001L),
            CamDeviceEnvelope(productKey = "pk-ptz-cam", deviceNo = "CAM-A2", channelId = 1L, deviceId = 2002L),
        )
        dart("openPlayback", 1000L, 5000L, "", cameras, 1L)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayBackLandActivity::class.java.name, started.component!!.className)
        val bundle = started.getBundleExtra("bundle")!!
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val devices = bundle.get("deviceList") as List<DeviceData>
        // "CAM-A1_2" arrives as deviceNo CAM-A1 with channel 2, so the part after the underscore
        // is read as the channel. CAM-A2 keeps its given channel 1.
        assertEquals(listOf("CAM-A1" to 2, "CAM-A2" to 1), devices.map { it.deviceNo to it.channelId })
        // The last argument of openPlayback is passed on as "index".
        assertEquals(1L, bundle.getLong("index"))

        dart("onEventReplayVideoPlayer", shop, """{"deviceNo":"CAM-A1","deviceId":2001,"eventStartTime":1000,"eventEndTime":5000,"tagName":"entry"}""")
        // The event replay starts another activity whose bundle carries the event's deviceNo and
        // tagName.
        val replay = shadowOf(activity).nextStartedActivity.getBundleExtra("bundle")!!
        assertEquals("CAM-A1" to "entry", replay.getString("deviceNo") to replay.getString("tagName"))

        assertEquals(listOf(null), dart("onEventReplayReceived",
            """{"eventTime":10000,"eventEndTime":20000,"attributes":"[{\"deviceNo\":\"CAM-A1\"}]"}"""))
    }

    @Test
    fun switchToDeviceTakesOverTheFlutterViewsPlayer() {
        dart("onDeviceListReceived", shop, ipc)
        // Creates platform view 5 of type "uni-player". Its own channel is "uni-player_5", and
        // playing on it registers a player under its deviceNo.
        methodCall("flutter/platform_views", "create", mapOf("id" to 5, "viewType" to "uni-player"))
        methodCall("uni-player_5", "play", mapOf("url" to CAMERA_URL, "key" to "k", "iv" to "v", "deviceNo" to "CAM-A2"))
        assertNotNull(FlutterPlayerHolder.players["CAM-A2"]?.get())

        val cameras = listOf(CamDeviceEnvelope(deviceNo = "CAM-A1"), CamDeviceEnvelope(deviceNo = "CAM-A2"))
        // Index 1 selects CAM-A2 on the native tab and removes CAM-A2's Flutter view player from
        // the holder.
        assertEquals(listOf(null), dart("switchToDevice", shop, cameras, 1L))
        assertNull(FlutterPlayerHolder.players["CAM-A2"])
        assertEquals("CAM-A2", activity.nativeFragment.selectedDevice?.deviceNo)
    }

    @Test
    fun updateAppDownloadsTheApkAndOpensTheInstaller() {
        val apk = File(activity.getExternalFilesDir(null), "kdb.apk")
        // Deleted first, so a file left from another run cannot pass the length check.
        apk.delete()
        dart("updateApp", "http://api-dev.example:8080" + server.updatePath())
        // Polls until an activity is started, which should be the installer intent for the
        // downloaded file.
        val install = await { idle(); shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(apk.length() > 0)
    }

    @Test
    fun switchApiEnvironmentPicksTheBackend() {
        // The names "alpha", "prod" and "dev" each select their matching config object.
        dart("switchApiEnvironment", "alpha")
        assertSame(ApiConfigAlpha.ALPHA, ApiService.currentConfig)
        dart("switchApiEnvironment", "prod")
        assertSame(ApiConfigProd.PROD, ApiService.currentConfig)
        dart("switchApiEnvironment", "dev")
        assertSame(ApiConfigDev.DEV, ApiService.currentConfig)
        // an unknown name leaves the environment as it was
        dart("switchApiEnvironment", "staging")
        assertSame(ApiConfigDev.DEV, ApiService.currentConfig)
    }
}
