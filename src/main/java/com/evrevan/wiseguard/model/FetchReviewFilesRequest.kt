/*
 * Builds one transcribe-list request and sends it to a source chosen by replay mode: Transcribe
 * and CLOUD go through httpRequestManger with fixed paging, while SDCARD goes to apiService.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.ReviewFile
import com.evrevan.wiseguard.bean.request.GetTranscribeListRequest

suspend fun fetchReviewFilesRequest(
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    startTime: Long,
    endTime: Long,
    mode: ReplayMode
): ResultBean<List<ReviewFile>> {
    val req = GetTranscribeListRequest(deviceNo, deviceId, productKey, startTime, endTime)
    return when (mode) {
        ReplayMode.Transcribe,
        ReplayMode.CLOUD -> run {
            // Both Transcribe and CLOUD ask for a single page of at most 100 items, starting at
            // index 1, with showTotal off.
            req.length = 100
            req.index = 1
            req.showTotal = false
            httpRequestManger.getTranscribeList(req)
        }
        ReplayMode.SDCARD -> {
            // SDCARD keeps whatever paging fields the request constructor sets.
            apiService.getSdcardTranscribeList(req)
        }
    }
}
