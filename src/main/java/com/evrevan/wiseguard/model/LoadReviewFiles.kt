/*
 * Fetches one page of review files for the model's selected day and merges it into the model's
 * paging state. Each collected flow item sets the loading flag and sends any error message to
 * sharedEvents. When data arrives, it posts the merged list and notifies the listener.
 */
package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.PagingState
import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toEpochMillis
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.ReviewFile
import com.evrevan.wiseguard.bean.request.GetTranscribeListRequest
import com.evrevan.wiseguard.ext.catchFlow
import com.evrevan.wiseguard.ext.flowApiRequestNoCatchRaw

internal suspend fun loadReviewFiles(
    model: GuardPlayModel,
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    state: PagingState<ReviewFile>,
    listener: ((List<ReviewFile>?) -> Unit)?
) {
    model.flowApiRequestNoCatchRaw {
        val date = model.selectedDate.value
        // The range covers the whole selected day, from its start to endOfDay, both as epoch
        // milliseconds.
        val from = date.atStartOfDay().toEpochMillis()
        val to = date.endOfDay().toEpochMillis()
        val req = GetTranscribeListRequest(deviceNo, deviceId, productKey, from, to)
        req.length = 100
        // Pages hold up to 100 items and start at the given state's nextIndex, so the caller's
        // state decides which page is fetched.
        req.index = state.nextIndex
        req.showTotal = false
        httpRequestManger().requestTranscribeList(request = req)
    }.catchFlow().collect {
        model.loadingReviewFiles = it.loading
        it.exception?.let { error ->
            model.sharedEvents.emit(error.errorMsg)
        }
        it.data?.let { response ->
            val pagingState = PagingState(
                data = response.data ?: listOf(),
                index = response.paginationOutput?.index ?: 1,
                nextIndex = response.paginationOutput
                    ?.nextPageViaLength(response.data?.size)
            )
            //合并翻页数据和新数据
            model.reviewFilesPaging.value = state.merge(pagingState)
            // The listener receives the merged list held by reviewFilesPaging, not only the newly
            // fetched page.
            listener?.invoke(model.reviewFilesPaging.value?.data)
        }
    }
}
