/*
 * Drives GuardNewLiveFragment, hosted in a FragmentActivity under Robolectric, the way a user
 * would, and checks both what the fragment shows and the requests the backend records
 * (server.requests() for paths and headers, server.commands(name) for parsed bodies). Each test
 * calls open, which builds a new activity and fragment and replaces the fragment field. Background
 * requests are waited for with until, which pumps the main looper. Tests then act through the
 * fragment's listeners, adapters and bindings and read state back from playModel, recordBeans and
 * the current player. The sign-in token lives in SPUtil preferences and carries over between
 * opens.
 */
package com.evrevan.wiseguard.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.PlayerState
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.SourceType
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.Speed
import com.evrevan.common.util.SPUtil
import com.evrevan.backend.BackendServer
import com.evrevan.wiseguard.R
import com.google.gson.JsonParser
import com.evrevan.wiseguard.api.BackendTestBase
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.bean.TagBean
import com.evrevan.wiseguard.bean.events.HostingEvent
import com.evrevan.wiseguard.floatingWindow.RightSideFloatingWindowManager
import com.evrevan.wiseguard.model.ReplayMode
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/**
 * The live tab as a user drives it, hosted in a plain activity, against the backend stand-in and
 * the player stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTabTest : BackendTestBase() {

    /**
     * Online, with talk and cloudStorageType 1; most tests play this camera.
     */
    private val entrance = DeviceData("CAM-A1", 2001, "pk-ptz-cam", 0, onlineState = 1, talkDevice = true, cloudStorageType = 1)
    /**
     * Online, with cloudStorageType 0; the cloud-gate test expects it to get the purchase page.
     */
    private val cashier = DeviceData("CAM-A2", 2002, "pk-bullet-cam", 0, onlineState = 1, cloudStorageType = 0)
    /**
     * Offline (onlineState 0), opened alone under shop 1002 to reach the player's error state.
     */
    private val counter = DeviceData("CAM-B1", 2101, "pk-ptz-cam", 0, onlineState = 0, cloudStorageType = 2)

    private lateinit var fragment: GuardNewLiveFragment

    /** Opens the tab on the devices of a shop, signed in with [token] (or signed out). */
    private fun open(vararg devices: DeviceData, shopId: String = "1001", token: String? = "token-live") {
        // A null token removes the key, so a signed-out open cannot inherit a token written by an
        // earlier open.
        SPUtil.preferences.edit().apply { if (token != null) putString("token", token) else remove("token") }.commit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = GuardNewLiveFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The shop number becomes both the "SH-" shop code and the shop id.
        fragment.setDeviceList("SH-$shopId", shopId, devices.toList(), 1)
    }

    /** Runs the main looper, while background requests land, until [done] holds (at most 15 s). */
    private fun until(done: () -> Boolean): Boolean {
        // Polls every 20 ms for up to 15 s and returns the result instead of asserting, so callers
        // wrap it in assertTrue.
        val end = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // runCatching turns a throwing check into false. For example, player throws while
            // currentPlayer is still null, and the loop keeps waiting. The final check after the
            // timeout is not wrapped, so an exception there reaches the test.
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Re-read on every use, so after an open or a mode change it is whichever player the fragment
     * currently holds.
     */
    private val player get() = fragment.currentPlayer!!

    /** The text of the last toast (Toaster shows it in a view of its style). */
    private fun latestToast(): String? {
        val view = ShadowToast.getLatestToast()?.view ?: return null
        // Handles a toast view that is itself the TextView or that holds one under
        // android.R.id.message; otherwise the result is null.
        return ((view as? TextView) ?: view.findViewById<TextView>(android.R.id.message))?.text?.toString()
    }

    private fun playingLive() = until { player.currentType == SourceType.LIVE && player.currentPlayState == PlayerState.PLAYING }

    /**
     * Throws if reviewFiles has not loaded; tests call it only after until has waited for the
     * files, or inside until, where the exception counts as false.
     */
    private fun files() = fragment.playModel.reviewFiles.value!!.data

    @Test
    fun liveViewPlaysTheCameraOfflineAndUnknownOnesShowWhy() {
        open(entrance, cashier, token = null)
        // Opened with a null token, the tab must still reach live playback.
        assertTrue(playingLive())
        // The stream path is built from the first camera's deviceNo with a "_0" suffix.
        assertTrue(player.currentUrl!!, player.currentUrl!!.startsWith("rtmp://api-dev.example/live/CAM-A1_0?"))
        // signed out: the live request still goes out, with an empty token
        assertEquals("", server.requests().first { it.path.endsWith("/live") }.headers["token"].orEmpty())

        // a strip row recycled for a camera without a picture yet (it hasn't played) shows the default icon, not the last camera's picture
        val row = fragment.deviceAdapter.createViewHolder(fragment.binding!!.rvHorDeviceSelect, 0)
        // The view is painted red first, so a rebind that left the old image would keep this exact
        // drawable.
        val picture = row.getView<ImageView>(R.id.deviceImg).apply { setImageDrawable(ColorDrawable(Color.RED)) }
        val previous = picture.drawable
        fragment.deviceAdapter.bindViewHolder(row, 1)
        // The check is by identity: it proves only that binding replaced the drawable.
        assertNotSame(previous, picture.drawable)

        // Switching waits for the second camera's URL and for PLAYING together; the check on the
        // state alone could still see the previous stream.
        fragment.selectDeviceIndex(1)
        assertTrue(until { player.currentUrl!!.contains("/live/CAM-A2_0?") && player.currentPlayState == PlayerState.PLAYING })

        // A new activity and fragment; shop 1002 with only the offline camera.
        open(counter, shopId = "1002")
        assertTrue(until { player.currentPlayState == PlayerState.ERROR })
        // The error type the player reports for this offline case is 2.
        assertEquals(2, player.currentErrorType)

        // A deviceNo unknown to the backend; the expected error message is the server's own text.
        open(DeviceData("CAM-X9", 9999, "pk-ptz-cam", 0, onlineState = 1))
        assertTrue(until { player.currentErrorMessage == "device not found: CAM-X9" })
    }

    @Test
    fun dayTimelineListsTheHalfHoursMapsTimesToPixelsAndFiltersByTag() {
        open(entrance, cashier)
        // Changing the date makes the fragment reload that day's rows.
        fragment.playModel.selectedDate.value = LocalDate.now().minusDays(1)
        // pixelsPerMillis above 0 shows that the timeline has been scaled, which the pixel checks
        // below need.
        assertTrue(until { fragment.recordBeans.any { !it.pGone } && fragment.binding!!.timeline.pixelsPerMillis > 0 })
        val beans = fragment.recordBeans
        val dayStart = beans.first().pDayStartTime
        // newest half hour first, one row per half hour down to midnight, then the day's start
        assertTrue(beans.zipWithNext().all { (newer, older) -> newer.pStartTime == older.pEndTime })
        assertEquals(dayStart, beans.last().pStartTime)
        assertEquals(beans, fragment.eventsAdapter.models)
        // The adapter shows exactly these rows, plus two footers.
        assertEquals(2, fragment.eventsAdapter.footerCount)

        val timeline = fragment.binding!!.timeline
        // Each row is 130 dp, converted with the display density; for example 48 rows at density
        // 1.0 give 6240 px.
        val rowsHeight = beans.size * 130 * timeline.resources.displayMetrics.density
        // The newest row's end maps to the top padding; the day's start maps one full rows-height
        // lower, with 0.5 px allowed for float rounding.
        assertEquals(timeline.topPadding, timeline.yOf(beans.first().pEndTime), 0.01f)
        assertEquals(timeline.topPadding + rowsHeight, timeline.yOf(dayStart), 0.5f)

        // tag 2 (payment) is only on the cashier's events: the other rows fade
        fragment.selectTag(2L)
        // Only visible rows are checked. A row is faded exactly when tag 2 is missing from the tag
        // types extracted from its tagType.
        assertTrue(beans.filter { !it.pGone }.all { it.pHided == (2L !in com.evrevan.wiseguard.util.DataExtractUtil.extractTagTypes(it.tagType)) })
        // Tag 0 clears the filter, and no row stays faded.
        fragment.selectTag(0L)
        assertTrue(beans.none { it.pHided })

        // a day without events: every half hour empty, and the no-data note
        fragment.playModel.selectedDate.value = LocalDate.now().minusDays(40)
        // 48 half hours, all empty, for a day with no events.
        assertTrue(until { fragment.recordBeans.size == 48 && fragment.recordBeans.all { it.pGone } })
        assertTrue(until { fragment.binding!!.llNoData.visibility == View.VISIBLE })
    }

    /** A finger pulls the list [by] pixels down from its top and lets go; the header's animations run. */
    private fun pullDown(view: View, by: Float) {
        // The gesture runs down the middle of the view.
        val x = view.width / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float, at: Long) {
            val event = MotionEvent.obtain(start, at, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f, start)
        // 20 moves spaced 16 ms apart, each by a twentieth of the pull; for 800 px that is 40 px
        // per step.
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, 10f + by * step / 20, start + step * 16L)
        touch(MotionEvent.ACTION_UP, 10f + by, start + 21 * 16L)
        // Advancing the clock by 1 s lets the header's animations and the refresh callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun pullingTheListDownReloadsTheDaysEvents() {
        open(entrance, cashier)
        // A day counts as shown once the first row's day start equals that day's local midnight in
        // epoch milliseconds.
        fun shows(day: LocalDate) = until {
            fragment.recordBeans.firstOrNull()?.pDayStartTime == day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        }
        assertTrue(shows(LocalDate.now()))
        fragment.playModel.selectedDate.value = LocalDate.now().minusDays(1)
        assertTrue(shows(LocalDate.now().minusDays(1)))
        // An empty half hour of yesterday becomes the target.
        val halfHour = fragment.recordBeans.first { it.pGone }.pStartTime
        // The row is found again by its start time on each call, because recordBeans may be
        // rebuilt after a reload.
        fun shown() = fragment.recordBeans.first { it.pStartTime == halfHour }.let { !it.pGone }

        // another phone tags an event of that empty half hour
        val tag = java.net.URL("http://127.0.0.1:${server.port()}/api/v2/web/unify/center/hosting/shopAdmit/tag")
            .openConnection() as java.net.HttpURLConnection
        // The event is posted straight to the backend, outside the app, one minute into the empty
        // half hour.
        tag.requestMethod = "POST"
        tag.doOutput = true
        tag.setRequestProperty("Content-Type", "application/json")
        tag.outputStream.use {
            it.write("""{"deviceNo":"CAM-A1","shopId":"1001","tagType":1,"eventTime":${halfHour + 60_000},"hostingId":"H-1001-1"}""".toByteArray())
        }
        assertEquals(200, tag.responseCode)
        // The backend's own command log records the tag with code "200".
        assertEquals("200", server.commands("tag").last().code)
        shadowOf(Looper.getMainLooper()).idle()
        // The app does not learn of the new event without a reload.
        assertFalse(shown())

        // Counts the event-list requests before the pull, so the pull can be shown to add exactly
        // one.
        val loads = server.requests().count { it.path.endsWith("/listAggregateEvents") }
        pullDown(fragment.binding!!.refreshLayout, 800f)
        assertTrue(until { shown() })
        assertEquals(loads + 1, server.requests().count { it.path.endsWith("/listAggregateEvents") })
    }

    @Test
    fun cloudPlaybackRewritesTheUrlSeeksChangesSpeedGoesOnAndBackToLive() {
        open(entrance)
        assertTrue(playingLive())
        fragment.playModel.selectedDate.value = LocalDate.now().minusDays(1)
        // The cloud radio button alone switches the replay mode.
        fragment.binding!!.rbReplayModeCloud.performClick()
        assertEquals(ReplayMode.CLOUD, fragment.playModel.replayMode.value)
        // More than two files, so the second file has one before it for the completion steps
        // below.
        assertTrue(until { fragment.playModel.reviewFiles.value?.data?.size ?: 0 > 2 && fragment.recordBeans.isNotEmpty() })

        val file = files()[1]
        // Seeking one second into the second file starts cloud playback.
        fragment.seekToTime(file.startTime + 1000)
        assertTrue(until { player.currentType == SourceType.LIVE_PLAYBACK_CLOUD && player.currentPlayState == PlayerState.PLAYING })
        assertTrue(player.currentUrl!!, player.currentUrl!!.contains("/reviewLive/CAM-A1_0.flv"))
        assertFalse(player.currentUrl!!.contains("/review/"))

        // Counts review commands before the speed change and the seek; each must send at least one
        // more.
        val reviews = server.commands("review").size
        fragment.playerStateListener.onSpeedChanged(Speed.entries.last(), true)
        fragment.playerStateListener.onSeek(file.startTime + 60_000)
        assertTrue(until { server.commands("review").size >= reviews + 2 })

        // the file ends: playback goes on with the one before it in the list, and stops after the first
        fragment.playerStateListener.onPlaybackCompleted()
        // On completion, playback moves to the file before it in the list, here the first.
        assertEquals(files()[0].startTime, player.playbackStartTime)
        // Completing the first file has no earlier one to move to, so playback stops.
        fragment.playerStateListener.onPlaybackCompleted()
        assertTrue(until { player.currentPlayState != PlayerState.PLAYING })

        fragment.playerStateListener.onBackToLive()
        assertTrue(playingLive())
    }

    @Test
    fun sdCardPlaybackPlaysTheCardStreamAndNeedsTheCameraOnline() {
        open(entrance)
        assertTrue(playingLive())
        // The SD card mode needs the camera online, and this camera is.
        fragment.binding!!.rbReplayModeSd.performClick()
        assertEquals(ReplayMode.SDCARD, fragment.playModel.replayMode.value)
        assertTrue(until { fragment.playModel.reviewFiles.value?.data?.isNotEmpty() == true && fragment.recordBeans.isNotEmpty() })
        // Seeks one second into the first card file.
        fragment.seekToTime(files()[0].startTime + 1000)
        assertTrue(until { player.currentType == SourceType.LIVE_PLAYBACK_LOCAL && player.currentPlayState == PlayerState.PLAYING })
        assertTrue(player.currentUrl!!.startsWith("rtmp://api-dev.example/review/CAM-A1_0?"))
    }

    @Test
    fun snapshotIsShownSavedToTheGalleryAndUploadedAsEvidence() {
        open(entrance)
        assertTrue(playingLive())
        // Tapping the picture control takes a snapshot.
        fragment.binding!!.flPlayerPicture.performClick()
        // The folder command is expected before the dialog and the upload are checked.
        assertTrue(until { server.commands("folder").isNotEmpty() })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's text is compared against a string resource and a view found by their raw
        // ids.
        assertEquals(fragment.getString(0x7f110285), dialog.findViewById<TextView>(0x7f090445).text)
        assertEquals("CAM-A1", server.commands("folder").last().body["deviceNo"].asString)
        assertTrue(until { server.commands("upload").isNotEmpty() })
    }

    @Test
    fun talkStartsOnTheLiveStreamAndAnOccupiedCameraIsReported() {
        open(entrance)
        assertTrue(playingLive())
        // The talk button's listener is reached through the right-side window manager's talk
        // window.
        val talkWindow = RightSideFloatingWindowManager.talkWindow.listener!!
        val intercom = fragment.intercomController!!
        talkWindow.onTalkClicked(true)
        assertTrue(until { intercom.isTalking })
        talkWindow.onTalkClicked(false)
        assertFalse(intercom.isTalking)

        // the camera answers that someone else is talking through it
        intercom.isRequesting = true
        // The camera's refusal arrives with its message and code 1001; the message itself is
        // expected as the toast.
        fragment.playerStateListener.onIntercomRequested("The camera is busy", 1001)
        assertFalse(intercom.isRequesting)
        assertEquals("The camera is busy", latestToast())
    }

    @Test
    fun ptzFunctionsOfTheCameraSendItsCommands() {
        open(entrance)
        // The grid fills only after the camera's functions load.
        assertTrue(until { fragment.ptzGridAdapter.modelCount > 0 })
        assertEquals(View.VISIBLE, fragment.binding!!.ptzContainer.visibility)
        // Grid items are CheckedWrapper objects; the light control is found by its identifier.
        val light = fragment.ptzGridAdapter.models!!.map { it as CheckedWrapper<*> }.first { it.item.identifier == "LightControl" }
        fragment.ptzGridAdapter.onItemClick(light)
        assertTrue(until { server.commands("command").isNotEmpty() })
        assertEquals("LightControl", server.commands("command").last().body["identifier"].asString)

        // Choosing a resolution must send a property command that carries Resolution.
        fragment.playerStateListener.onResolutionChanged(com.evrevan.evrevan_player.EvreVanBaseLivePlayer.Resolution.entries.first())
        assertTrue(until { server.commands("property").any { it.body["properties"].asJsonObject.has("Resolution") } })
    }

    @Test
    fun sceneTagGoesToTheShopsHostingOnlyWhenThereIsOne() {
        open(entrance)
        val payment = TagBean(tagName = "Payment", tagType = 2, chose = true)
        // Without a hosting for the shop, the tag is refused with a toast and never sent.
        TagDismissListener(fragment, arrayListOf(payment)).onDismiss(null)
        assertEquals(fragment.getString(0x7f1102a3), latestToast())
        assertTrue(server.commands("tag").isEmpty())

        // A HostingEvent on the default EventBus gives the fragment a hosting id to tag against.
        EventBus.getDefault().post(HostingEvent("H-1001-1", 1))
        // A fresh list with a copy of the tag, marked chosen.
        TagDismissListener(fragment, arrayListOf(payment.copy(chose = true))).onDismiss(null)
        assertTrue(until { server.commands("tag").isNotEmpty() })
        val tag = server.commands("tag").last().body
        // tagType goes out as the string "2", alongside the hosting id posted above.
        assertEquals("2", tag["tagType"].asString)
        assertEquals("H-1001-1", tag["hostingId"].asString)
    }

    @Test
    fun aRowsPlayIconPlaysTheFirstRecordingOfItsHalfHour() {
        // yesterday's only cloud recording starts ten minutes into the 08:00 half hour
        val root = javaClass.classLoader!!.getResourceAsStream(BackendServer.DATA_RESOURCE)!!
            .reader().use { JsonParser.parseReader(it).asJsonObject }
        // Replaces all recordings with one cloud recording, yesterday from 08:10 to 08:20 in
        // 10-minute segments.
        root.add("recordings", JsonParser.parseString(
            """[{"deviceNo": "CAM-A1", "storage": "cloud", "days": [1], "from": "08:10", "to": "08:20", "segmentMinutes": 10}]"""))
        val data = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(root.toString()) }
        // The backend restarts on the same port with the changed data before the tab opens.
        server.stop()
        server = BackendServer.start(BackendServer.DEFAULT_PORT, data.toPath())
        open(entrance)
        // today's first loads land before the day changes, so none of them overwrites yesterday's
        assertTrue(playingLive())
        fragment.playModel.selectedDate.value = LocalDate.now().minusDays(1)
        fragment.binding!!.rbReplayModeCloud.performClick()
        // Local 08:00 yesterday in epoch milliseconds, the start of the target row.
        val eight = LocalDate.now().minusDays(1).atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // Exactly one cloud file, and a row for the 08:00 half hour.
        assertTrue(until { files().size == 1 && fragment.recordBeans.any { it.pStartTime == eight } })

        // the row as the list shows it
        val adapter = fragment.eventsAdapter
        val row = fragment.recordBeans.indexOfFirst { it.pStartTime == eight }
        // The row is created and bound as the list would do, so the play icon carries the row's
        // real click handling.
        val holder = adapter.createViewHolder(fragment.binding!!.rvGuardRecord, adapter.getItemViewType(row))
        adapter.bindViewHolder(holder, row)
        holder.itemView.findViewById<View>(R.id.ivActivePlay).performClick()
        assertTrue(until { player.currentType == SourceType.LIVE_PLAYBACK_CLOUD && player.currentPlayState == PlayerState.PLAYING })
        // Playback starts at the recording's first moment, 10 minutes after the row's start: eight
        // plus 600000 ms.
        assertEquals(eight + 10 * 60_000, player.playbackStartTime)
        // the mode buttons show replay, and one tap on Live goes back to live
        val live = player.findViewById<View>(R.id.player_btn_mode_live)
        // The Live button stays selected while a recording plays and is cleared once the tab is
        // back to live.
        assertTrue(live.isSelected)
        live.performClick()
        assertTrue(playingLive())
        assertFalse(live.isSelected)
    }

    @Test
    fun eventDetailSheetListsTheEventsOfTheHalfHour() {
        open(entrance, cashier)
        // today's first loads land before the day changes, as in the play-icon test
        assertTrue(playingLive())
        fragment.playModel.selectedDate.value = LocalDate.now().minusDays(1)
        // The first visible row that has tags is the half hour to open.
        assertTrue(until { fragment.recordBeans.any { !it.pGone && it.tagNameExtendModels.isNotEmpty() } })
        val halfHour = fragment.recordBeans.first { !it.pGone && it.tagNameExtendModels.isNotEmpty() }
        // The row's child-click callback is what opens the sheet.
        fragment.eventsAdapter.onItemChildClick!!.invoke(halfHour)
        assertTrue(until { fragment.eventDetailDialog?.isShowing == true && fragment.eventDetailAdapter.modelCount > 0 })
        fragment.eventDetailBinding!!.ivClose.performClick()
        // Closing the sheet must also clear the fragment's dialog reference.
        assertTrue(until { fragment.eventDetailDialog == null })
    }

    @Test
    fun cloudGateShowsThePurchasePageForACameraWithoutCloudStorage() {
        open(cashier)
        val binding = fragment.binding!!
        // The purchase page stays hidden until the cloud mode is chosen.
        assertEquals(View.GONE, binding.flWebview.visibility)
        binding.rbReplayModeCloud.performClick()
        assertEquals(View.VISIBLE, binding.flWebview.visibility)
        // The camera without cloud storage gets the cloud-storage page, loaded with
        // isShowAction=false.
        assertTrue(shadowOf(binding.webview).lastLoadedUrl.contains("/pages/cloudStorage/index?isShowAction=false"))
        // a camera with cloud storage passes the gate
        fragment.setDeviceList("SH-1001", "1001", listOf(entrance), 1)
        assertEquals(View.GONE, binding.flWebview.visibility)
    }

    @Test
    fun liveFrameBecomesTheHomeCardCover() {
        open(entrance)
        assertTrue(playingLive())
        // Any live frame will do; a blank 16 by 9 bitmap is enough.
        fragment.playerStateListener.onLiveFrame(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))
        // The cover path is written into the camera's own DeviceData object.
        assertTrue(until { entrance.screenImg != null })
        val cover = File(entrance.screenImg!!)
        assertEquals("homeDevCover", cover.parentFile!!.name)
        // The file sits in a homeDevCover folder, its name starts with the deviceNo and an
        // underscore, and it is not empty.
        assertTrue(cover.name.startsWith("CAM-A1_"))
        assertNotNull(cover.takeIf { it.length() > 0 })
    }
}
