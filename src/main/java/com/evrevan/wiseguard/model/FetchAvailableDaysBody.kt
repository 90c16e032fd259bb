package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.request.FetchAvailableDaysRequestModel
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch

/**
 * Loads the days with data for one device; year and month go only to the collector, while the
 * request itself is bounded by startTime and endTime in epoch millis.
 */
internal suspend fun GuardPlayModel.fetchAvailableDaysBody(
    deviceNo: String,
    deviceId: Long,
    productKey: String,
    startTime: Long,
    endTime: Long,
    year: Int,
    month: Int
) {
    flowApiRequestNoCatch {
        httpRequestManger()
        val requestBody = FetchAvailableDaysRequestModel(
            deviceNo = deviceNo,
            deviceId = deviceId,
            productKey = productKey,
            startTime = startTime,
            endTime = endTime
        )
        // Flow errors are left uncaught here, so the collector receives every emitted state.
        apiService().fetchAvailableDays(requestBody)
    }.collect(
        fetchAvailableDaysCollector(
            deviceNo = deviceNo,
            year = year,
            month = month
        )
    )
}
