/*
 * Shows a month calendar in a bottom sheet for picking a day, marking each day by whether it has
 * video, events or both and blocking days that have neither. Month data is requested from the
 * activity-scoped GuardPlayModel for the device named in the arguments. The model's monthRecords
 * LiveData then replaces the local cache, and the shown month is redrawn from it. initListeners
 * fetches only once initParams has set deviceNo and productKey. Confirming writes the chosen day,
 * with the previous and next days from its month record, back to the model.
 */
package com.evrevan.wiseguard.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.evrevan.common.mvvm.ViewBindingDialogFragment
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.MonthRecordAndEvent
import com.evrevan.wiseguard.databinding.LayoutCalenderViewBinding
import com.evrevan.wiseguard.model.GuardPlayModel
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.HashMap

/**
 * 选择日期的 BottomSheetDialogFragment
 */
class DatePickerBottomSheetFragment : ViewBindingDialogFragment<LayoutCalenderViewBinding>() {
    /**
     * Scoped to the host activity, so the selected date read on open and set on confirm belong to
     * the activity.
     */
    val viewModel: GuardPlayModel by activityViewModels()

    /**
     * Device identity sent with every fetchAvailableDays call; all three are read from the
     * fragment arguments in initParams.
     */
    var deviceNo: String? = null
    var deviceId: Long? = null
    var productKey: String? = null

    companion object {}

    /**
     * Event and video masks per (year, month).
     * Each day of a month is marked with one of these states:
     * - has video
     * - has event
     * - both
     */
    private var monthRecords = mutableMapOf<Pair<Int, Int>, MonthRecordAndEvent>()

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, LayoutCalenderViewBinding>
        get() = LayoutCalenderViewBinding::inflate

    override fun initParams() {
        arguments?.run {
            deviceNo = getString("deviceNo")
            // Bundle.getLong yields 0 when the key is absent, so deviceId is non-null whenever
            // arguments exist, unlike the two strings.
            deviceId = getLong("deviceId")
            productKey = getString("productKey")
        }
    }

    override fun initListeners() {
        // No initial fetch happens unless both strings came in the arguments; deviceId is then
        // assumed set.
        if (deviceNo != null && productKey != null) {
            this.viewModel.fetchAvailableDays(
                deviceNo!!,
                deviceId!!,
                productKey!!,
                binding!!.yfCalendar.curYear,
                binding!!.yfCalendar.curMonth
            )
            // Fetch the previous month
            val prevMonth = LocalDate.of(binding!!.yfCalendar.curYear, binding!!.yfCalendar.curMonth, 1)
                .minusMonths(1)
            // For curYear 2024 and curMonth 1, minusMonths gives 2023-12, so prevYear is 2023 and
            // prevMonthNumber is 12.
            val prevYear = prevMonth.year
            val prevMonthNumber = prevMonth.monthValue
            this.viewModel.fetchAvailableDays(
                deviceNo!!,
                deviceId!!,
                productKey!!,
                prevYear,
                prevMonthNumber
            )
        }
    }

    override fun loadData() {
        // Each emission replaces the whole local cache. The month currently on screen (the one
        // holding the selected day; curYear/curMonth are today's) is then redrawn.
        this.viewModel.monthRecords.observe(viewLifecycleOwner) { newRecords ->

            monthRecords = newRecords[deviceNo]?.toMutableMap() ?: mutableMapOf()

            updateSchemeDates(binding!!.yfCalendar.selectedCalendar.year, binding!!.yfCalendar.selectedCalendar.month)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val calendar = java.util.Calendar.getInstance()
        // java.util.Calendar months are zero-based, hence the +1 when these bounds are passed to
        // setRange, which takes 1-based months.
        val tenYearsAgo = java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -10) }

        binding!!.apply {
            ivMonthNext.setOnClickListener {
                yfCalendar.scrollToNext()
            }

            ivMonthPre.setOnClickListener {
                yfCalendar.scrollToPre()
            }

            // Set up the calendar with selected date
            val selectedDate = this@DatePickerBottomSheetFragment.viewModel.selectedDate.value
            // Opens on the month of the model's current selectedDate, and the header matches it,
            // e.g. 2024-03.
            yfCalendar.scrollToCalendar(selectedDate.year, selectedDate.monthValue, selectedDate.dayOfMonth)
            tvYearMonth.text = selectedDate.format(DateTimeFormatter.ofPattern("yyyy-MM"))

            // From ten years ago up to today
            yfCalendar.setRange(
                tenYearsAgo.get(java.util.Calendar.YEAR), tenYearsAgo.get(java.util.Calendar.MONTH) + 1, tenYearsAgo.get(
                    java.util.Calendar.DAY_OF_MONTH
                ),
                calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(
                    java.util.Calendar.DAY_OF_MONTH
                )
            )

            // On each month change the new month is always refetched; the month before it is
            // fetched only if the new month is not cached yet.
            yfCalendar.setOnMonthChangeListener { year, month ->
                // Fetch available days for the new month
                this@DatePickerBottomSheetFragment.viewModel.fetchAvailableDays(
                    deviceNo!!,
                    deviceId!!,
                    productKey!!,
                    year,
                    month
                )

                if (!monthRecords.containsKey(year to month)) {
                    // Fetch the previous month
                    val prevMonth = LocalDate.of(year, month, 1).minusMonths(1)
                    val prevYear = prevMonth.year
                    val prevMonthNumber = prevMonth.monthValue
                    this@DatePickerBottomSheetFragment.viewModel.fetchAvailableDays(
                        deviceNo!!,
                        deviceId!!,
                        productKey!!,
                        prevYear,
                        prevMonthNumber
                    )
                }

                // Redraws from the cache as it is now; fetched data arrives later through the
                // observer in loadData, which redraws again.
                updateSchemeDates(year, month)

                // Header shows the new month, e.g. year 2024 and month 3 give 2024-03.
                tvYearMonth.text = LocalDate.of(year, month, 1)
                    .format(DateTimeFormatter.ofPattern("yyyy-MM"))
            }

            // Days without video and without events are intercepted
            yfCalendar.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {

                // Returning true blocks the day. It is blocked only when its month is cached and
                // both masks hold '0' at index day - 1 (day 5 reads index 4); a missing month, a
                // short mask or any other character leaves it selectable.
                override fun onCalendarIntercept(calendar: Calendar?): Boolean {
                    return if (calendar == null) {
                        false
                    } else {
                        val monthRecord = monthRecords.get(calendar.year to calendar.month)
                        (monthRecord?.videoMask?.getOrNull(calendar.day - 1) == '0') && (monthRecord?.eventMask?.getOrNull(
                            calendar.day - 1
                        ) == '0')
                    }
                }
            })

            // Cancel button
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvOk.setOnClickListener {
                // Get the selected year and month
                val monthRecord = monthRecords.get(yfCalendar.selectedCalendar.year to yfCalendar.selectedCalendar.month)

                this@DatePickerBottomSheetFragment.viewModel.setSelectedDate(
                    LocalDate.of(
                        yfCalendar.selectedCalendar.year,
                        yfCalendar.selectedCalendar.month,
                        yfCalendar.selectedCalendar.day
                    ), monthRecord?.previousDay, monthRecord?.nextDay
                )

                dismiss()
            }

            // Initial draw for today's month, using whatever is already cached.
            updateSchemeDates(yfCalendar.curYear, yfCalendar.curMonth)
        }
    }

    /**
     * Marks every day of the month with its event/video scheme.
     */
    private fun updateSchemeDates(year: Int, month: Int) {
        // A month missing from the cache gives null masks, so every day gets an empty scheme,
        // which clears any earlier marks.
        val monthRecord = monthRecords.get(year to month)
        val eventMask = monthRecord?.eventMask
        val videoMask = monthRecord?.videoMask

        val schemeDate = HashMap<String, Calendar>()

        // YearMonth gives the real day count, e.g. 29 for February 2024, so mask characters past
        // the month's last day are ignored.
        val lengthOfMonth = YearMonth.of(year, month).lengthOfMonth()

        for (day in 1..lengthOfMonth) {
            val hasEvent = eventMask?.getOrNull(day - 1) == '1'
            val hasVideo = videoMask?.getOrNull(day - 1) == '1'

            // Create a scheme for each day
            val calendar = Calendar().apply {
                this.year = year
                this.month = month
                this.day = day
                // Only '1' counts as a mark; "event|video" stands for a day with both.
                scheme = when {
                    hasEvent && hasVideo -> "event|video"
                    hasEvent -> "event"
                    hasVideo -> "video"
                    else -> ""
                }
            }
            // Keyed by the Calendar's toString; every day of the month gets an entry, even with an
            // empty scheme.
            schemeDate.put(calendar.toString(), calendar)
        }

        // The whole month map is handed over on each call.
        binding!!.yfCalendar.setSchemeDate(schemeDate)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with a Material bottom sheet styled by
        // R.style.BottomSheetDialog.
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
    }
}
