/*
 * Loads the aggregate events for one calendar day and stores each loading, data or failure state
 * in recordsByDate. The data is paired with its requested date, so a consumer can tell which day a
 * result belongs to.
 */
package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toEpochMillis
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.request.GetAggregateEventsRequestModel
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch
import java.time.LocalDate

internal suspend fun GuardPlayModel.fetchEventsBody(
    date: LocalDate,
    shopCode: String,
    shopId: String
) {
    // The window runs from the start of the day to endOfDay, and both ends are converted to epoch
    // milliseconds.
    val startTime = date.atStartOfDay().toEpochMillis()
    val endTime = date.endOfDay().toEpochMillis()
    flowApiRequestNoCatch {
        httpRequestManger()
        apiService().aggregateEvents(
            GetAggregateEventsRequestModel(
                endTime,
                startTime,
                shopCode,
                shopId,
                null
            )
        )
    }.collect { state ->
        recordsByDate.value = UIDataState(
            data = state.data?.let { date to it },
            loading = state.loading,
            exception = state.exception
        )
    }
}
