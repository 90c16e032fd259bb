/*
 * Exercises the landscape event playback against the local backend server. Each test builds the
 * activity from a bundle holding two devices and a one-minute event window, then waits for the
 * player to reach PLAYING. It then inspects the review requests the server recorded. One test
 * switches device through the player's list and expects a second review request for the same
 * window. The other pushes a reply with its key blanked into the view model and expects the player
 * to take that key and keep playing.
 */
package com.evrevan.wiseguard

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.PlayerState
import com.evrevan.wiseguard.api.BackendTestBase
import com.evrevan.wiseguard.bean.DeviceData
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The landscape event playback as MainActivityWithFlutter.openPlayback opens it: the event's
 * bundle with its devices, the backend stand-in answering the review requests.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayBackLandActivityTest : BackendTestBase() {

    /**
     * The event starts at 10:00 local time yesterday, in epoch milliseconds, so it always lies in
     * the past. eventEnd adds 60_000 ms, one minute.
     */
    private val eventStart = LocalDate.now().minusDays(1).atTime(LocalTime.of(10, 0))
        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    private val eventEnd = eventStart + 60_000

    private fun open(): VideoPlayBackLandActivity {
        // With index 0L the first entry, CAM-A1, is expected to play first. The player's list
        // later shows both entries.
        val devices = arrayListOf(
            DeviceData("CAM-A1", 2001L, "pk-ptz-cam", 0),
            DeviceData("CAM-A2", 2002L, "pk-bullet-cam", 0)
        )
        val bundle = bundleOf(
            "deviceList" to devices, "index" to 0L,
            "eventStartTime" to eventStart, "eventEndTime" to eventEnd,
            "tagName" to "", "deviceNo" to "", "deviceId" to ""
        )
        // The whole bundle travels as the single "bundle" extra rather than as separate extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayBackLandActivity::class.java)
            .putExtra("bundle", bundle)
        return Robolectric.buildActivity(VideoPlayBackLandActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper until [what] holds, for up to five seconds. */
    private fun <T> awaitMain(what: () -> T?): T? = await {
        // Idling before each check lets callbacks posted to the main thread run. The first
        // non-null result ends the wait; after five seconds the last result, possibly null, is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        what()
    }

    /**
     * Filters the server's request log by path suffix; results keep the order in which requests
     * arrived.
     */
    private fun reviewRequests() = server.requests().filter { it.path.endsWith("media/new/startReviewForEvent") }

    @Test
    fun playsTheEventAndSwitchesToTheChosenDevice() {
        val activity = open()
        val player = activity.viewBinding.livePlayer

        // takeIf yields the URL only while the player is PLAYING, so the wait ends on playback
        // starting, not merely on a URL being set.
        val url = awaitMain { player.currentUrl?.takeIf { player.currentPlayState == PlayerState.PLAYING } }
        assertNotNull("the event's recording plays", url)
        // The URL names the device and stream as /review/CAM-A1_0. The first argument prints the
        // URL if the check fails.
        assertTrue(url, url!!.startsWith("rtmp://") && url.contains("/review/CAM-A1_0"))
        // single() fails unless the first play sent exactly one review request. Its window must
        // equal the bundle's event start and end.
        val first = reviewRequests().single()
        assertEquals("CAM-A1", first.body["deviceNo"].asString)
        assertEquals(eventStart, first.body["reviewStartTime"].asLong)
        assertEquals(eventEnd, first.body["reviewEndTime"].asLong)
        assertEquals(eventStart, player.playbackStartTime)
        assertEquals(eventEnd, player.playbackEndTime)

        val list = player.findViewById<RecyclerView>(R.id.video_player_list)
        // The list is measured and laid out by hand at 160x360 so view holders exist. Without a
        // layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 160, 360)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // Waits for CAM-A2's review URL while PLAYING; the earlier CAM-A1 URL fails the contains
        // check.
        val second = awaitMain { player.currentUrl?.takeIf { it.contains("/review/CAM-A2_0") && player.currentPlayState == PlayerState.PLAYING } }
        assertNotNull("the chosen device's recording plays", second)
        // Switching device sends a second review request, for CAM-A2, that keeps the same event
        // start.
        assertEquals(listOf("CAM-A1", "CAM-A2"), reviewRequests().map { it.body["deviceNo"].asString })
        assertEquals(eventStart, reviewRequests().last().body["reviewStartTime"].asLong)
    }

    @Test
    fun aRecordingAnsweredWithABlankKeyPlaysUnencrypted() {
        val activity = open()
        val player = activity.viewBinding.livePlayer
        awaitMain { player.currentUrl?.takeIf { player.currentPlayState == PlayerState.PLAYING } }

        // the answer as the backend gives it for a stream it doesn't encrypt
        val answer = activity.viewModel.liveDataFlow.value
        // copy keeps the rest of the last reply and changes only encryptKey. Assigning value
        // publishes the changed reply to the activity.
        activity.viewModel.liveDataFlow.value = answer.copy(data = answer.data!!.copy(encryptKey = ""))
        // takeIf returns the player itself, so the wait succeeds once its key is "" and it is
        // PLAYING again.
        assertNotNull(awaitMain { player.takeIf { it.currentKey == "" && it.currentPlayState == PlayerState.PLAYING } })
    }
}
