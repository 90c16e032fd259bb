package com.evrevan.wiseguard.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.evrevan.backend.BackendServer
import com.evrevan.wiseguard.MainActivityWithFlutter
import com.evrevan.wiseguard.dartCall
import com.evrevan.wiseguard.api.BackendTestBase
import com.evrevan.wiseguard.databinding.LayoutCalenderViewBinding
import com.evrevan.wiseguard.flutter.ShopInfoEnvelope
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The date picker of the live tab in the launcher, fed by the backend stand-in: last month has an event and a recording
 * on the 10th, a recording only on the 12th and nothing on the 14th.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DatePickerTest : BackendTestBase() {

    private val today = LocalDate.now()
    /** Two months ago: its days arrive only once the picker pages to it. */
    private val shownMonth = today.minusMonths(2).withDayOfMonth(1)
    /**
     * Day n of the shown month.
     */
    private fun day(n: Int) = shownMonth.withDayOfMonth(n)

    @Before
    fun shownMonthData() {
        // Loads the bundled data, replaces its events and recordings with ones in the shown month,
        // and restarts the server on that file.
        val root = javaClass.classLoader!!.getResourceAsStream(BackendServer.DATA_RESOURCE)!!
            .reader().use { JsonParser.parseReader(it).asJsonObject }
        // The data places days by how many days before today they fall.
        val ago = { n: Int -> ChronoUnit.DAYS.between(day(n), today) }
        root.add("events", JsonParser.parseString(
            """[{"deviceNo": "CAM-A1", "tagType": 1, "daysAgo": ${ago(10)}, "time": "10:00:00", "seconds": 10}]"""))
        root.add("recordings", JsonParser.parseString(
            """[{"deviceNo": "CAM-A1", "storage": "sd", "days": [${ago(10)}, ${ago(12)}], "from": "08:00", "to": "09:00", "segmentMinutes": 30}]"""))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(root.toString()) }
        // The server restarts on the default port so the client's configured address still reaches
        // it.
        server.stop()
        server = BackendServer.start(BackendServer.DEFAULT_PORT, file.toPath())
    }

    /** Runs the main looper until [done] holds (the requests go out on other threads). */
    private fun idleUntil(done: () -> Boolean) {
        // 15 s limit. The check after the loop catches a state reached on the final idle.
        val until = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out: ${server.requests()}", done())
    }

    private var launcher: ActivityController<MainActivityWithFlutter>? = null

    @After
    fun closeLauncher() {
        // The launcher is built inside the test, so it may still be null here.
        launcher?.pause()?.stop()?.destroy()
    }

    /** A call of the Dart side on the launcher's PFNativeApi. */
    private fun dart(method: String, vararg args: Any?) = dartCall("PFNativeApi.$method", *args)

    @Test
    fun marksAnEarlierMonthsDaysAndReportsTheChosenDay() {
        // the launcher: the Dart side sends a shop with two cameras and shows the native tab
        val controller = Robolectric.buildActivity(MainActivityWithFlutter::class.java).setup().also { launcher = it }
        dart("onDeviceListReceived", ShopInfoEnvelope("SH-1001", 1001L, "Riverside Market", 1L),
            """{"ipc":[{"deviceNo":"CAM-A1","deviceId":2001,"productKey":"pk-ptz-cam","onlineState":1},""" +
                """{"deviceNo":"CAM-A2","deviceId":2002,"productKey":"pk-bullet-cam","onlineState":1}]}""")
        dart("toggleNativeFragment", "/index", true)
        val tab = controller.get().nativeFragment
        val model = tab.playModel
        // the date's drop-down opens the picker for the selected camera
        assertTrue(tab.binding!!.ivDateDropDown.performClick())
        shadowOf(Looper.getMainLooper()).idle()
        val picker = tab.childFragmentManager.findFragmentByTag("DatePickerBottomSheetFragment") as DatePickerBottomSheetFragment
        // on opening, this month and the one before are asked for
        idleUntil { model.monthRecords.value?.get("CAM-A1")?.size == 2 }
        val binding = picker.binding as LayoutCalenderViewBinding
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy-MM")), binding.tvYearMonth.text.toString())

        // Each new month asks for itself and the one before, so two steps back give four entries.
        binding.ivMonthPre.performClick()
        binding.ivMonthPre.performClick()
        // that month and the one before it are asked for, and the shown month is redrawn with them
        idleUntil { model.monthRecords.value?.get("CAM-A1")?.size == 4 }
        assertEquals(shownMonth.format(DateTimeFormatter.ofPattern("yyyy-MM")), binding.tvYearMonth.text.toString())

        // the month page as drawn: six rows of seven days from Monday
        val pager = binding.yfCalendar.monthViewPager
        assertTrue(pager.width > 0 && pager.height > 0)
        val page = Bitmap.createBitmap(pager.width, pager.height, Bitmap.Config.ARGB_8888)
        // Translating by -scrollX puts the current page at x = 0 in the bitmap.
        pager.draw(Canvas(page).apply { translate(-pager.scrollX.toFloat(), 0f) })
        val w = pager.width / 7
        val h = pager.height / 6
        // Index = the 1st's Monday-based offset plus n - 1. With the 1st on a Wednesday (offset
        // 2), the 10th is index 11: column 4, row 1.
        val cell = { n: Int -> (shownMonth.dayOfWeek.value - 1 + n - 1).let { (it % 7) * w to (it / 7) * h } }
        // The event dot is drawn 8 px above the cell's bottom, at its centre.
        val eventDot = { n: Int -> cell(n).let { (x, y) -> Color.alpha(page.getPixel(x + w / 2, y + h - 8)) > 0 } }
        // the colour of the day's digits: the most opaque pixel of its cell
        val digits = { n: Int ->
            cell(n).let { (x, y) ->
                (x until x + w).flatMap { px -> (y until y + h - 16).map { py -> page.getPixel(px, py) } }
                    .maxBy { Color.alpha(it) }
            }
        }
        assertTrue(eventDot(10))
        assertTrue(!eventDot(12) && !eventDot(14))
        val recorded = digits(12)
        // Blue exceeding red by more than 60 counts as the scheme colour.
        assertTrue("recorded day in the scheme colour", Color.blue(recorded) > Color.red(recorded) + 60)
        assertTrue(Color.blue(digits(10)) > Color.red(digits(10)) + 60)
        val empty = digits(14)
        // Grey means blue and red lie within 20 of each other.
        assertTrue("empty day in grey", Math.abs(Color.blue(empty) - Color.red(empty)) < 20)

        val tap = { n: Int ->
            cell(n).let { (x, y) ->
                val time = SystemClock.uptimeMillis()
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    // A down and an up at the same point and time make a tap on the cell's centre.
                    val event = MotionEvent.obtain(time, time, action, x + w / 2f, y + h / 2f, 0)
                    pager.dispatchTouchEvent(event)
                    event.recycle()
                }
            }
        }
        // a day without recordings or events can't be chosen
        tap(14)
        // The selection stays off the 14th.
        assertNotEquals(14, binding.yfCalendar.selectedCalendar.day)
        tap(12)
        assertEquals(day(12), binding.yfCalendar.selectedCalendar.let { LocalDate.of(it.year, it.month, it.day) })

        binding.tvOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Ok hands the chosen day to the model and closes the sheet.
        assertEquals(day(12), model.selectedDate.value)
        assertNull(tab.childFragmentManager.findFragmentByTag("DatePickerBottomSheetFragment"))
    }
}
