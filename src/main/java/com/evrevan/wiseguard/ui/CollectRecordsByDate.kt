/*
 * Handles each by-date records result by ending the pull-to-refresh and requesting review files up
 * to a cut-off time for the selected device. It then toggles the no-data view from the second
 * element of the result, stores the result in dayRecords and refreshes the record list.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.common.ext.view.setVisible

internal suspend fun GuardNewLiveFragment.collectRecordsByDate() {
    playModel.recordsByDate.collect { state ->
        binding?.refreshLayout?.finishRefresh()
        val data = state.data ?: return@collect
        selectedDevice?.let { selectedDevice ->
            val currentMs = currentTime
            val selectedMs = selectedTimeMillis
            // Takes the earlier of two non-zero times. Current 5000 and selected 3000 give 3000. A
            // current time of 0 gives selectedMs, which may be null.
            val maxEndTime = when {
                currentMs != 0L && selectedMs != null && selectedMs != 0L -> minOf(currentMs, selectedMs)
                currentMs != 0L -> currentMs
                else -> selectedMs
            }
            playModel.fetchReviewFilesUntilTime(
                selectedDevice.deviceNo,
                selectedDevice.deviceId,
                selectedDevice.productKey,
                maxEndTime,
                null
            )
        }
        binding?.llNoData?.setVisible(data.second.isEmpty())
        dayRecords = data
        refreshRecordList(isFirstLoad = true)
    }
}
