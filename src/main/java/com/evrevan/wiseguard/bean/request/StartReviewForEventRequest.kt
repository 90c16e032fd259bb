/*
 * Holds nullable device, channel and time-range parameters for starting an event review;
 * forceEncrypt defaults to true when omitted.
 */
package com.evrevan.wiseguard.bean.request

data class StartReviewForEventRequest(
    val deviceNo: String?,
    val deviceId: Long?,
    val productKey: String?,
    val channelId: Int?,
    val reviewStartTime: Long?,
    val reviewEndTime: Long?,
    val searchModeForView: Int?,
    val forceEncrypt: Boolean? = true
) {
    companion object {
        const val SEARCH_MODE_CLOUD = 1
        const val SEARCH_MODE_LOCAL = 2
    }
}
