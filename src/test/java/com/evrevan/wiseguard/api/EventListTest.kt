/*
 * Exercises the event endpoints for yesterday. The statistics call must return events of several
 * tag types, all within the day's millisecond bounds and on CAM-A cameras. The aggregate list
 * filtered by tag type 1 must return only that tag, and the tag list filtered by enable must
 * return only enabled tags. A tag set by hand with shopAdmitTag must be sent to the server as a
 * "tag" command and then appear in the aggregate list at its own time.
 */
package com.evrevan.wiseguard.api

import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toEpochMillis
import com.evrevan.wiseguard.bean.request.GetAggregateEventsRequestModel
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventListTest : BackendTestBase() {

    @Test
    fun eventsOfADayFollowTheTagFilterAndNewTags() = runBlocking<Unit> {
        val day = LocalDate.now().minusDays(1)
        // start and end bound the whole day in epoch milliseconds, and each event's start time
        // must fall within start..end inclusive.
        val start = day.atStartOfDay().toEpochMillis()
        val end = day.endOfDay().toEpochMillis()

        val all = httpRequestManger.eventStatistics("1001", "SH-1001", day)
        assertTrue(all.msg, all.success)
        assertTrue(all.data!!.map { it.tagType }.toSet().size > 1)
        assertTrue(all.data!!.all { it.eventStartTime in start..end && it.deviceNo.startsWith("CAM-A") })

        // end is passed before start here, and tag type 1L is the filter, so every returned item
        // must carry tag 1 and its name.
        val customers = apiService.listAggregateEvents(GetAggregateEventsRequestModel(end, start, "SH-1001", "1001", 1L))
        assertTrue(customers.data!!.isNotEmpty() && customers.data!!.all { it.tagType == 1L && it.tagName == "Customer in" })

        val tags = httpRequestManger.getTagList(hashMapOf("enable" to true))
        assertTrue(tags.data!!.isNotEmpty() && tags.data!!.all { it.enable })

        // a tag set by hand is a new event of that day
        val tagged = httpRequestManger.shopAdmitTag(
            mapOf("deviceNo" to "CAM-A2", "deviceId" to 2002L, "tagType" to 1, "eventTime" to start + 3_600_000,
                "shopId" to "1001", "shopCode" to "SH-1001", "hostingId" to "H-1001-1")
        )
        assertTrue(tagged.msg, tagged.success)
        // The last command the server recorded must be the tag just sent, which shows it reached
        // the backend.
        assertEquals("tag", server.commands().last().kind)
        // start + 3_600_000 is one hour into the day, the eventTime sent above, so the new event
        // must be listed at exactly that start time on CAM-A2.
        val after = apiService.listAggregateEvents(GetAggregateEventsRequestModel(end, start, "SH-1001", "1001", 1L))
        assertTrue(after.data!!.any { it.eventStartTime == start + 3_600_000 && it.deviceNo == "CAM-A2" })
    }
}
