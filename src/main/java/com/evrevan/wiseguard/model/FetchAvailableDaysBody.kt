/*
 * Requests the available-days data for one device over a time range and caches the returned month
 * record on the GuardPlayModel. fetchAvailableDaysBody builds the request from the device and time
 * fields and sends each emitted state to fetchAvailableDaysCollector. The collector files the
 * record under the device number and the pair of year and month. Year and month travel separately
 * from startTime and endTime, and they serve only as the cache key.
 */
package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.UIDataState
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.request.FetchAvailableDaysRequestModel
import com.evrevan.wiseguard.bean.MonthRecordAndEvent
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch
import kotlinx.coroutines.flow.FlowCollector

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
        apiService().fetchAvailableDays(requestBody)
    }.collect(
        fetchAvailableDaysCollector(
            deviceNo = deviceNo,
            year = year,
            month = month
        )
    )
}

/**
 * Stores the month record that a fetch brings in monthRecords; loading and failed states have no
 * data and change nothing.
 */
internal fun GuardPlayModel.fetchAvailableDaysCollector(
    deviceNo: String,
    year: Int,
    month: Int
) = FlowCollector<UIDataState<MonthRecordAndEvent>> {
                    it.data?.let { record ->
                        val recordMapOfDevice = monthRecords.value ?: LinkedHashMap()
                        val recordDays = recordMapOfDevice[deviceNo] ?: LinkedHashMap()
                        // A second fetch for the same device, year and month overwrites the
                        // earlier record instead of adding one.
                        recordDays[year to month] = record
                        recordMapOfDevice[deviceNo] = recordDays
                        // Writing the map back stores a newly created map, while an existing map
                        // was already changed in place above.
                        monthRecords.value = recordMapOfDevice
                    }
}
