package com.evrevan.wiseguard.bean.request

/**
 * Asks which days between startTime and endTime, in epoch millis, have recordings or events for
 * one device.
 */
data class FetchAvailableDaysRequestModel(
    val deviceNo: String,
    val deviceId: Long,
    val productKey: String,
    val startTime: Long,
    val endTime: Long
)
