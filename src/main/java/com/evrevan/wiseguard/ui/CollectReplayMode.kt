/*
 * On every replay-mode change, refetches review files for the selected device and then updates
 * cloud-storage visibility.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.common.mvvm.PagingState

internal suspend fun GuardNewLiveFragment.collectReplayMode() {
    playModel.replayMode.collect { mode ->
        val device = selectedDevice ?: return@collect
        // Paging is reset to a fresh PagingState before the fetch, so results start over for the
        // new mode.
        playModel.reviewFilesPaging.value = PagingState()
        playModel.fetchReviewFiles(
            device.deviceNo,
            device.deviceId,
            device.productKey,
            callback = GuardLiveEventHandler(this, 5)
        )
        updateCloudStorageVisibility()
    }
}
