/*
 * Shows each selected date in the header using dayFormatter, then requests the record list for
 * that date.
 */
package com.evrevan.wiseguard.ui

internal suspend fun GuardNewLiveFragment.collectSelectedDate() {
    playModel.selectedDate.collect { date ->
        binding?.tvSelectedDate?.text = date.format(dayFormatter)
        requestRecordList()
    }
}
