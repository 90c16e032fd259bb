/*
 * When the calendar view reports a month change, the listener writes the year and zero-padded
 * month into the header, then asks the fragment's view model for the available days of the shown
 * month and of the month before it. Both fetches need the fragment's deviceId, productKey and
 * deviceNo.
 */
package com.evrevan.wiseguard.ui

import com.haibin.calendarview.CalendarView
import com.evrevan.wiseguard.databinding.LayoutCalenderViewBinding
import java.time.LocalDate

class CalendarMonthChangeListener(
    val binding: LayoutCalenderViewBinding,
    val fragment: DatePickerBottomSheetFragment,
) : CalendarView.OnMonthChangeListener {
    override fun onMonthChange(
        year: Int, month: Int
    ) {
        with(binding) {
            // For year 2024 and month 3 this builds "2024-03".
            val current = "${year}-${month.toString().padStart(2, '0')}"
            tvYearMonth.text = current

            // The header is still updated when any id is null; only the fetches are skipped.
            if (fragment.deviceId ==null   ||
                fragment.productKey == null ||
                fragment.deviceNo == null
            ) return
            val model = fragment.viewModel
            model.fetchAvailableDays(
                deviceId = fragment.deviceId!!,
                deviceNo = fragment.deviceNo!!,
                productKey = fragment.productKey!!,
                year = year,
                month = month
            )
            // Going back from day 1 rolls the year over, so January 2024 gives December 2023.
            // LocalDate.of throws if month is outside 1 to 12.
            var previous = LocalDate.of(year, month, 1)
            previous=previous.minusMonths(1)
            fragment.viewModel.fetchAvailableDays(
                deviceId = fragment.deviceId!!,
                deviceNo = fragment.deviceNo!!,
                productKey = fragment.productKey!!,
                year = previous.year,
                month = previous.monthValue
            )
        }
    }


}
