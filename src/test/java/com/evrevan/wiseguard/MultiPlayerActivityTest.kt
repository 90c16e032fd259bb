/*
 * Drives the multi-camera grid end to end under Robolectric. Each test starts the local backend
 * server with its device data rewritten so every camera is online. It then opens the main activity
 * and feeds it the shop's cameras through the same bridge calls the Dart side makes. Next it taps
 * the grid button and builds the grid activity from the intent that tap started. Helpers pump the
 * main looper until the four player slots settle, so checks on URLs, titles, snapshot files and
 * backend commands run after asynchronous playback. Setup order matters: the server must be up and
 * the API config switched to dev before launch, and teardown restores prod.
 */
package com.evrevan.wiseguard

import android.content.ClipData
import android.content.ClipDescription
import android.os.Looper
import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrevan.backend.BackendServer
import com.evrevan.common.util.FileUtil
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.PlayerState
import com.evrevan.wiseguard.api.ApiConfigDev
import com.evrevan.wiseguard.api.ApiConfigProd
import com.evrevan.wiseguard.api.ApiService
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.flutter.ShopInfoEnvelope
import com.evrevan.wiseguard.player.GridLivePlayer
import com.google.gson.Gson
import java.io.File
import java.net.BindException
import java.nio.file.Files
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MultiPlayerActivityTest {

    private val cameras = arrayListOf(
        DeviceData("CAM-A1", 2001L, "pk-ptz-cam", 0, deviceName = "Door", onlineState = 1, isSelected = true),
        DeviceData("CAM-A2", 2002L, "pk-bullet-cam", 0, deviceName = "Till", onlineState = 1),
        DeviceData("CAM-B1", 2101L, "pk-ptz-cam", 0, deviceName = "Store", onlineState = 1),
        DeviceData("CAM-B2", 2102L, "pk-bullet-cam", 1, deviceName = "Yard", onlineState = 1),
    ).onEach { it.pShouldUserRtsp = false }

    private lateinit var server: BackendServer

    /**
     * The backend stand-in, as BackendTestBase runs it, with every camera online so four slots can
     * play; other builds on this machine may hold the port for a while, so binding is retried.
     */
    @Before
    fun startBackend() {
        // Reads the bundled device data and flips offline flags to online before the server loads
        // it, so all four slots can reach PLAYING. The replacement is textual and matches only
        // that exact spelling, with one space after the colon.
        val json = javaClass.classLoader!!.getResourceAsStream(BackendServer.DATA_RESOURCE)!!
            .readBytes().toString(Charsets.UTF_8).replace("\"onlineState\": 0", "\"onlineState\": 1")
        // The edited JSON is written to a temp file because BackendServer.start is given the data
        // as a file path.
        val data = Files.createTempFile("backend", ".json")
        Files.writeString(data, json)
        // Binding is retried every 200 ms for up to a minute. A BindException after that deadline
        // is rethrown, so the test fails instead of waiting forever.
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                server = BackendServer.start(BackendServer.DEFAULT_PORT, data)
                break
            } catch (e: BindException) {
                if (System.currentTimeMillis() > until) throw e
                Thread.sleep(200)
            }
        }
        // Points ApiService at the dev config used against the local server. stopBackend puts prod
        // back, so later test classes don't inherit dev.
        ApiService.currentConfig = ApiConfigDev.DEV
    }

    @After
    fun stopBackend() {
        server.stop()
        ApiService.currentConfig = ApiConfigProd.PROD
    }

    /**
     * Kept so closeLauncher can tear down the main activity after each test. It stays null if a
     * test fails before launch, and the ?. chain then does nothing.
     */
    private var launcher: ActivityController<MainActivityWithFlutter>? = null

    @After
    fun closeLauncher() {
        // Drives the main activity through the rest of its lifecycle so it doesn't outlive the
        // test.
        launcher?.pause()?.stop()?.destroy()
    }

    /**
     * Opens the grid as a user reaches it: the Dart side sends the shop's cameras and its hosting, then
     * shows the native tab, and the tab's grid button is tapped.
     */
    private fun launch(devices: ArrayList<DeviceData>): MultiPlayerActivity {
        // setup() runs the activity through create, start and resume before any bridge call is
        // made. The controller is stored for closeLauncher.
        val controller = Robolectric.buildActivity(MainActivityWithFlutter::class.java).setup().also { launcher = it }
        // The device list crosses as JSON under the key "ipc", alongside the shop envelope, in the
        // shape the Dart side sends.
        dartCall("PFNativeApi.onDeviceListReceived", ShopInfoEnvelope("S1001", 1001L, "Riverside Market", 1L), Gson().toJson(mapOf("ipc" to devices)))
        dartCall("FlutterBridgeApi.setHostingDevice", "h-1", 1001L)
        dartCall("PFNativeApi.toggleNativeFragment", "/index", true)
        val tab = controller.get().nativeFragment.binding!!
        assertEquals(View.VISIBLE, tab.btnMultiPlayer.visibility)
        assertTrue(tab.btnMultiPlayer.performClick())
        // Robolectric records the started intent instead of launching it. The grid activity is
        // then built by hand from that same intent, so it receives the extras the tab passed.
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MultiPlayerActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MultiPlayerActivity::class.java, intent).setup().get()
    }

    private fun slots(activity: MultiPlayerActivity) =
        activity.binding.run { listOf(player0, player1, player2, player3) }

    /** Runs the main looper until what holds, for up to ten seconds. */
    private fun until(what: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(20)
        }
        return what()
    }

    /**
     * A slot counts as playing a camera only when its player is PLAYING and its URL contains
     * "/<deviceNo>_". For CAM-A1 that is "/CAM-A1_"; the trailing underscore keeps it from
     * matching a URL for a device such as CAM-A10.
     */
    private fun GridLivePlayer.playing(deviceNo: String) =
        currentPlayer?.currentPlayState == PlayerState.PLAYING && currentPlayer?.currentUrl?.contains("/${deviceNo}_") == true

    /**
     * Pairs slots with cameras by position. zip stops at the shorter list, so an order with fewer
     * than four entries checks only the leading slots.
     */
    private fun allPlaying(activity: MultiPlayerActivity, order: List<DeviceData>) = until {
        slots(activity).zip(order).all { (slot, camera) -> slot.playing(camera.deviceNo!!) }
    }

    @Test
    fun fourCamerasGiveFourPlayingSlots() {
        val activity = launch(cameras)

        assertTrue(activity.binding.player3.visibility == View.VISIBLE && activity.binding.llCamList.visibility == View.VISIBLE)
        assertTrue("every slot plays its camera", allPlaying(activity, cameras))
        assertEquals(listOf("Door", "Till", "Store", "Yard"), slots(activity).map { it.titleTextView?.text.toString() })
        assertTrue(slots(activity).all { it.currentPlayer?.currentUrl!!.startsWith("rtmp://") })
    }

    @Test
    fun twoCamerasGiveTwoSlots() {
        val activity = launch(ArrayList(cameras.take(2)))

        assertEquals(View.GONE, activity.binding.player2.visibility)
        assertEquals(View.VISIBLE, activity.binding.llBottomControl.visibility)
        // take(2) limits the check to the two visible slots. zip then pairs them with the first
        // two cameras of the full list.
        assertTrue(until { slots(activity).take(2).zip(cameras).all { (slot, camera) -> slot.playing(camera.deviceNo!!) } })
    }

    @Test
    fun rtspToggleReplaysTheSelectedSlotOverRtsp() {
        val activity = launch(cameras)
        assertTrue(allPlaying(activity, cameras))

        activity.binding.btnRtsp.performClick()

        val slot = activity.binding.player0
        assertTrue(until { slot.playing("CAM-A1") && slot.currentPlayer!!.currentUrl!!.startsWith("rtsp://") })
        assertTrue(slot.respEnabled)
        assertEquals(View.VISIBLE, slot.findViewById<View>(R.id.player_resp_layer).visibility)
        assertTrue(activity.binding.player1.currentPlayer!!.currentUrl!!.startsWith("rtmp://"))
    }

    @Test
    fun droppingACameraOnAnotherSlotSwapsThem() {
        val activity = launch(cameras)
        assertTrue(allPlaying(activity, cameras))

        // what DragTouchListener puts on the drag: the camera as JSON text
        val clip = ClipData(ClipDescription("Drag Device", arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN)),
            ClipData.Item(Gson().toJson(cameras[2])))
        val target = activity.binding.player0
        // The drag listener is read off the view by reflection because View has no getter for it.
        // Events are then delivered to it directly, without a real drag.
        val listener = dragListener(target)
        // DRAG_STARTED comes first and must be accepted, as Android sends no later drag events to
        // a view that rejects it.
        assertTrue(listener.onDrag(target, dragEvent(DragEvent.ACTION_DRAG_STARTED, clip)))
        assertTrue(listener.onDrag(target, dragEvent(DragEvent.ACTION_DROP, clip)))

        // Dropping cameras[2] (Store) on slot 0 exchanges the two cameras. Slot 0 now plays Store
        // and slot 2 plays Door, while slots 1 and 3 keep theirs.
        val swapped = listOf(cameras[2], cameras[1], cameras[0], cameras[3])
        assertTrue("slots 0 and 2 play each other's camera", allPlaying(activity, swapped))
        assertEquals("Store", activity.binding.player0.titleTextView?.text.toString())
        assertEquals("Door", activity.binding.player2.titleTextView?.text.toString())
    }

    @Test
    fun snapshotWritesAFileForEverySlot() {
        val activity = launch(cameras)
        assertTrue(allPlaying(activity, cameras))

        activity.binding.btnSnapshot.performClick()

        // Snapshots are looked for in a folder named after today's date in ISO form, yyyy-MM-dd.
        val day = File(FileUtil.getSnapshotDir(), LocalDate.now().toString())
        // Re-lists the folder on each poll. It counts only non-empty .jpg files, so a file that
        // has been created but not yet written is not counted.
        val shots = { day.listFiles()?.filter { it.name.endsWith(".jpg") && it.length() > 0 }.orEmpty() }
        assertTrue(until { shots().size == 4 })
        // The text after the last underscore of each name is read as the slot index. A name like
        // x_2.jpg yields "2", so the four files must cover 0 through 3, one per slot.
        assertEquals(setOf("0", "1", "2", "3"), shots().map { it.nameWithoutExtension.substringAfterLast('_') }.toSet())
    }

    @Test
    fun aTagChosenInTheDialogIsSentForTheSelectedCamera() {
        val activity = launch(cameras)
        // The click is repeated on every poll until a dialog is showing, so a tap made before the
        // activity can open it doesn't fail the test.
        assertTrue(until { activity.binding.btnTag.performClick() && ShadowDialog.getLatestDialog()?.isShowing == true })

        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_event_type)
        // The tag list fills asynchronously. Once it has rows, the first entry is picked and
        // confirmed with btn_use.
        assertTrue(until { list.childCount > 0 })
        list.getChildAt(0).performClick()
        dialog.findViewById<View>(R.id.btn_use).performClick()

        assertTrue(until { server.commands("tag").isNotEmpty() })
        // single() fails if more than one tag command reached the server.
        val tag = server.commands("tag").single().body
        // The command carries the selected camera and the hosting id given through
        // setHostingDevice in launch.
        assertEquals("CAM-A1", tag["deviceNo"].asString)
        assertEquals("h-1", tag["hostingId"].asString)
        assertEquals(4, tag["attributes"].asJsonArray.size())
    }

    /**
     * Reads View's internal ListenerInfo and its mOnDragListener field, so it depends on those
     * framework member names under Robolectric.
     */
    private fun dragListener(view: View): View.OnDragListener {
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(view)
        return info.javaClass.getDeclaredField("mOnDragListener").apply { isAccessible = true }.get(info) as View.OnDragListener
    }

    private fun dragEvent(action: Int, clip: ClipData): DragEvent {
        // DragEvent has no public constructor, and its hidden obtain overloads differ across API
        // levels. The overload with the most parameters is taken and filled with 0, 0f, false or
        // null by parameter type.
        val obtain = DragEvent::class.java.declaredMethods.filter { it.name == "obtain" }.maxByOrNull { it.parameterCount }!!
        obtain.isAccessible = true
        val args = obtain.parameterTypes.map { type ->
            when (type) {
                Int::class.javaPrimitiveType -> 0
                Float::class.javaPrimitiveType -> 0f
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        }
        val event = obtain.invoke(null, *args.toTypedArray()) as DragEvent
        // Writes a private field on the obtained event. Action, description and clip are the
        // values getAction, getClipDescription and getClipData will return to the listener.
        fun set(name: String, value: Any) =
            DragEvent::class.java.getDeclaredField(name).apply { isAccessible = true }.set(event, value)
        set("mAction", action)
        set("mClipDescription", clip.description)
        set("mClipData", clip)
        return event
    }
}
