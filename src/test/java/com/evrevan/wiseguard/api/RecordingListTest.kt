/*
 * Checks paged cloud recordings of one day. A refresh fetch must return page 1 with 100 files and
 * a page count matching the total, and the next non-refresh fetch must return page 2. The two
 * pages must hold distinct files within the day, newest first. Fetching until a time must reach
 * files at or before it, and a camera without cloud storage must return an empty page with no next
 * page.
 */
package com.evrevan.wiseguard.api

import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toEpochMillis
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordingListTest : BackendTestBase() {

    @Test
    fun cloudRecordingsOfADayComePageByPage() = runBlocking<Unit> {
        val day = LocalDate.now().minusDays(1)
        val noon = day.atTime(LocalTime.NOON).toEpochMillis()
        val dayRange = day.atStartOfDay().toEpochMillis()..day.endOfDay().toEpochMillis()

        // refresh = true starts again from page 1, and the following call with refresh = false
        // continues with page 2, so the order of these two calls matters.
        val first = httpRequestManger.fetchReviewFiles("CAM-A1", noon, "pk-ptz-cam", refresh = true)
        assertTrue(first.msg, first.success)
        val pages = first.paginationOutput!!
        assertEquals(1, pages.index)
        assertEquals(100, first.data!!.size)
        // size is the page count, the ceiling of total over 100; for example, a total of 250 gives
        // (250 + 99) / 100 = 3.
        assertEquals((pages.total + 99) / 100, pages.size)
        assertTrue(pages.size > 1)

        val second = httpRequestManger.fetchReviewFiles("CAM-A1", noon, "pk-ptz-cam", refresh = false)
        assertEquals(2, second.paginationOutput!!.index)
        val files = first.data!! + second.data!!
        assertTrue(files.all { it.startTime in dayRange })
        // If the list and the set of start times have the same size, no file is repeated across
        // the two pages.
        assertEquals(files.size, files.map { it.startTime }.toSet().size)
        // Pages run newest first, so the last file of page 1 starts after the first file of page
        // 2.
        assertTrue(first.data!!.last().startTime > second.data!!.first().startTime)

        val until = httpRequestManger.fetchReviewFilesUntilTime(day.atTime(9, 0).toEpochMillis(), "CAM-A1", noon, "pk-ptz-cam")
        // At least one file must start at or before 09:00, the target time passed as the first
        // argument.
        assertTrue(until.data!!.any { it.startTime <= day.atTime(9, 0).toEpochMillis() })

        // a camera without cloud storage has none
        val none = httpRequestManger.fetchReviewFiles("CAM-A2", noon, "pk-bullet-cam")
        assertTrue(none.success && none.data!!.isEmpty())
        assertNull(none.paginationOutput!!.nextPage)
    }
}
