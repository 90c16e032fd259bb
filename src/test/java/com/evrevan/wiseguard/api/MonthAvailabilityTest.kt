/*
 * Checks the month masks for recorded video and events. For a given day, masksOn requests the
 * whole month, from its first day to the next month's first day, and reads that day's character
 * from each mask. Yesterday must have both recordings and events, two days ago only recordings,
 * and twenty days ago neither.
 */
package com.evrevan.wiseguard.api

import com.evrevan.common.util.toEpochMillis
import com.evrevan.wiseguard.bean.request.MonthRecordRequest
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonthAvailabilityTest : BackendTestBase() {

    /** The masks' characters for day, from the request for its month, as GuardPlayModel asks. */
    private fun masksOn(day: LocalDate): Pair<Char, Char> = runBlocking {
        val month = day.withDayOfMonth(1)
        val answer = httpRequestManger.requestMonthRecords(
            MonthRecordRequest("CAM-A1", 2001L, "pk-ptz-cam", month.atStartOfDay().toEpochMillis(),
                month.plusMonths(1).atStartOfDay().toEpochMillis())
        )
        assertTrue(answer.msg, answer.success)
        val masks = answer.data!!
        // Each mask holds one character per day of the month, so day d sits at index d - 1; for
        // example, day 5 is at index 4.
        assertEquals(month.lengthOfMonth(), masks.videoMask!!.length)
        assertEquals(month.lengthOfMonth(), masks.eventMask!!.length)
        masks.videoMask!![day.dayOfMonth - 1] to masks.eventMask!![day.dayOfMonth - 1]
    }

    @Test
    fun monthMasksMarkDaysWithRecordingsAndEvents() {
        val today = LocalDate.now()
        assertEquals('1' to '1', masksOn(today.minusDays(1)))
        assertEquals('1' to '0', masksOn(today.minusDays(2)))
        // Twenty days back may fall in the previous month, which masksOn handles by requesting
        // that day's own month.
        assertEquals('0' to '0', masksOn(today.minusDays(20)))
    }
}
