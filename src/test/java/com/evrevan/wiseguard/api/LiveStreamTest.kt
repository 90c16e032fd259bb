/*
 * Checks that a live request and an event playback request each come back with a stream and an
 * encryption key. The live reply must name the device, give an rtmp URL containing device and
 * channel, and carry a JSON key with key and iv. The review of a one-minute window at ten
 * yesterday must return cloud records overlapping that window, plus a key containing an iv.
 */
package com.evrevan.wiseguard.api

import com.evrevan.wiseguard.bean.request.StartReviewForEventRequest
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveStreamTest : BackendTestBase() {

    @Test
    fun liveAndEventPlaybackComeWithStreamAndKey() = runBlocking<Unit> {
        val live = httpRequestManger.requestRightClickLive(
            hashMapOf("deviceNo" to "CAM-A1", "deviceId" to 2001L, "channelId" to 0, "productKey" to "pk-ptz-cam")
        )
        assertTrue(live.msg, live.success)
        val stream = live.data!!
        assertEquals("CAM-A1", stream.deviceNo)
        // deviceId goes out as the Long 2001 but comes back as the string "2001".
        assertEquals("2001", stream.deviceId)
        // The stream path joins the device number and the channel id with an underscore, so CAM-A1
        // and channel 0 give CAM-A1_0.
        assertTrue(stream.rtmp, stream.rtmp.startsWith("rtmp://") && stream.rtmp.contains("CAM-A1_0"))
        // LiveStateObserver reads encryptKey as EncryptionData{key, iv}
        val key = JsonParser.parseString(stream.encryptKey).asJsonObject
        // Both values must be exactly 32 lowercase hex characters, which is 16 bytes each.
        assertTrue(key["key"].asString.matches(Regex("[0-9a-f]{32}")))
        assertTrue(key["iv"].asString.matches(Regex("[0-9a-f]{32}")))

        val at = LocalDate.now().minusDays(1).atTime(LocalTime.of(10, 0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val review = httpRequestManger.eventToVideo(
            at, at + 60_000, StartReviewForEventRequest.SEARCH_MODE_CLOUD, 2001L, "pk-ptz-cam", "CAM-A1"
        )
        assertTrue(review.msg, review.success)
        val records = review.data!!.records!!
        // A record overlaps the window from at to at + 60 s when it starts before the window ends
        // and ends after it starts. A record that only touches either edge fails this check.
        assertTrue(records.isNotEmpty() && records.all { it.startTime < at + 60_000 && it.endTime > at })
        assertTrue(review.data!!.encryptKey!!.contains("\"iv\""))
    }
}
