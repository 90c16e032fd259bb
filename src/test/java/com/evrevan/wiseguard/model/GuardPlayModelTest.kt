/*
 * Checks how GuardPlayModel handles results it is given, without sending requests. A full page of
 * review files is stored with its next page, while a failure posts its message on sharedEvents and
 * keeps the files. Exhausted retries deliver null silently. An empty SD-card list is raised for
 * retry, while an empty cloud list passes through. Alarm commands change alarmState only on
 * success, a local-only property change is applied at once, and month records are kept per device
 * and month. withMessages collects sharedEvents during each block so the messages can be compared
 * as a list.
 */
package com.evrevan.wiseguard.model

import android.os.Looper
import com.evrevan.common.mvvm.PagingState
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.network.AppException
import com.evrevan.wiseguard.bean.MonthRecordAndEvent
import com.evrevan.wiseguard.bean.Pagination
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.ReviewFile
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The model's own rules that the live screen's jobs rest on; none of them sends a request.
 */
@RunWith(RobolectricTestRunner::class)
class GuardPlayModelTest {

    /**
     * Builds count files one minute apart starting at from, each lasting 59 s; for example,
     * files(2, 0) gives 0..59000 and 60000..119000.
     */
    private fun files(count: Int, from: Long) =
        (0 until count).map { ReviewFile(startTime = from + it * 60_000L, endTime = from + it * 60_000L + 59_000L) }

    /** Runs [block] while collecting what the model posts on sharedEvents. */
    private fun withMessages(model: GuardPlayModel, block: suspend () -> Unit): List<Any> = runBlocking {
        val messages = mutableListOf<Any>()
        // UNDISPATCHED on Unconfined starts collecting immediately in this thread, so the
        // collector is subscribed before block runs and cannot miss messages emitted right away.
        val collecting = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            model.sharedEvents.toList(messages)
        }
        block()
        // The collector is cancelled once block is done, so runBlocking can return even if the
        // flow never completes.
        collecting.cancel()
        messages
    }

    @Test
    fun aFullPageOfReviewFilesIsStoredWithTheNextPageToAsk() {
        val model = GuardPlayModel()
        val page = files(100, 1_000L)
        var delivered: List<ReviewFile>? = null
        val messages = withMessages(model) {
            model.handleReviewFilesState(
                UIDataState(ResultBean("ok", "", "0", true, data = page, paginationOutput = Pagination(250, 3, 100, 1)))
            ) { delivered = it }
        }
        assertEquals(PagingState(page, 1, 2), model.reviewFiles.value)
        assertEquals(page, delivered)
        // A successful page posts no message.
        assertTrue(messages.isEmpty())
    }

    @Test
    fun aFailedReviewFilesReplyIsShownAndKeepsTheFiles() {
        val model = GuardPlayModel()
        val before = PagingState(files(2, 0L), 1, null)
        // The state is set before handling so the test can show that a failure leaves it
        // untouched.
        model.reviewFiles.value = before
        var called = false
        val messages = withMessages(model) {
            // An exception with a code and a message is a real failure: its message is posted and
            // the callback is not called.
            model.handleReviewFilesState(UIDataState(exception = AppException("500", "设备离线"))) { called = true }
        }
        assertEquals(listOf<Any>("设备离线"), messages)
        assertEquals(before, model.reviewFiles.value)
        assertFalse(called)
    }

    @Test
    fun retriesThatRanOutEndWithNoFilesAndNoMessage() {
        val model = GuardPlayModel()
        var delivered: List<ReviewFile>? = files(1, 0L)
        val messages = withMessages(model) {
            // An exception carrying only "done" ends the retries. The callback receives null,
            // replacing the one file set above, and nothing is posted.
            model.handleReviewFilesState(UIDataState(exception = AppException("done"))) { delivered = it }
        }
        assertNull(delivered)
        assertTrue(messages.isEmpty())
    }

    @Test
    fun anEmptySdCardListIsRetriedButAnEmptyCloudListIsNot() {
        val empty = UIDataState(ResultBean("ok", "", "0", true, data = emptyList<ReviewFile>()))
        // For the SD card, an empty successful list is thrown as an AppException so it can be
        // retried; runCatching captures the exception for the check.
        val sd = runCatching { runBlocking { flowOf(empty).validateReviewFiles(true, ReplayMode.SDCARD).toList() } }
        assertTrue(sd.exceptionOrNull() is AppException)
        // For the cloud, the same empty state passes through unchanged.
        val cloud = runBlocking { flowOf(empty).validateReviewFiles(true, ReplayMode.CLOUD).toList() }
        assertEquals(listOf(empty), cloud)
    }

    @Test
    fun aSuccessfulAlarmCommandSetsTheAlarmStateAndAFailureIsShown() {
        val model = GuardPlayModel()
        val messages = withMessages(model) {
            // Action 1 with span 60 must switch alarmState on once the command's state reports
            // success.
            SendDeviceCommandCollector("AlarmControl", model, mapOf("action" to 1, "span" to 60))
                .emit(UIDataState(data = true))
            assertTrue(model.alarmState.value)
            // The failed off command leaves alarmState true and posts its message instead.
            SendDeviceCommandCollector("AlarmControl", model, mapOf("action" to 0, "span" to 60))
                .emit(UIDataState(exception = AppException("1", "设备忙")))
        }
        assertTrue(model.alarmState.value)
        assertEquals(listOf<Any>("设备忙"), messages)
    }

    @Test
    fun aLocalOnlyPropertyChangeIsShownAtOnceAsText() {
        val model = GuardPlayModel()
        model.propertyState.value = UIDataState(mapOf("T_LightStatus" to "0", "ImageFlipState" to "1"))
        // With the final flag false, the change is local only: the new value 1 replaces "0" in
        // propertyState at once, and the other properties keep their values.
        model.setDeviceProperty("D1", 7L, "P1", "T_LightStatus", 1, false)
        assertEquals(mapOf("T_LightStatus" to "1", "ImageFlipState" to "1"), model.propertyState.value.data)
        // deviceProperties is updated through the main looper, so it is read only after idling;
        // its first element holds the property map.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", model.deviceProperties.value.first?.get("T_LightStatus"))
    }

    @Test
    fun monthRecordsAreKeptPerDeviceAndMonth() {
        val model = GuardPlayModel()
        val march = MonthRecordAndEvent(eventMask = "1".repeat(31), videoMask = "0".repeat(31))
        runBlocking {
            model.fetchAvailableDaysCollector("D1", 2024, 3).emit(UIDataState(march))
            // A loading state is not stored, so only D1's March entry is kept, keyed first by
            // device and then by year and month.
            model.fetchAvailableDaysCollector("D2", 2024, 4).emit(UIDataState(loading = true))
        }
        assertEquals(mapOf("D1" to mapOf((2024 to 3) to march)), model.monthRecords.value)
    }
}
