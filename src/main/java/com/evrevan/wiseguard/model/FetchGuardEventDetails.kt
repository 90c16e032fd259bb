/*
 * Posts a JSON body built from the event time range, the paging index and length, and the shop
 * identifiers to the guard-event-details endpoint, then stores what the request flow emits into
 * the model's recordList.
 */
package com.evrevan.wiseguard.model

import com.google.gson.Gson
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun GuardPlayModel.fetchGuardEventDetails(
    startTime: Long,
    endTime: Long,
    index: Int,
    length: Int,
    shopCode: String,
    shopId: String
) {
    flowApiRequestNoCatch {
        val requestBody = Gson().toJson(
            hashMapOf(
                "eventStartTime" to startTime,
                "eventEndTime"  to endTime   ,
                "index" to index,
                "length" to length,
                "shopCode" to shopCode ,
                "shopId" to shopId
            )
        ).toRequestBody("application/json; charset=utf-8".toMediaType())
        apiService.getGuardEventDetails(requestBody)
    }.collect {
        // Each emission replaces recordList with the new result instead of adding to it, so after
        // collection ends only the last emitted result is kept.
        recordList.value = it
    }
}
