package com.evrevan.wiseguard.ui

/**
 * Requests the selected device's page of cloud files after the loaded ones; a null [nextIndex] means
 * the day has no further page. The model loads it only in cloud mode and appends it to reviewFilesPaging.
 */
internal fun GuardNewLiveFragment.fetchNextReviewPage(nextIndex: Int?) {
    if (nextIndex == null) return
    // Without a selected device no request is made.
    val device = getSelectedDevice() ?: return
    // nextIndex only signals whether to continue. The model picks the page itself, and the
    // callback is empty.
    playModel.loadMoreCloudFiles(device.deviceNo, device.deviceId, device.productKey) {}
}
