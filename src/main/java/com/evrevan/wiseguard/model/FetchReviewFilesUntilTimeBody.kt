/*
 * Loads the selected day's review files from the transcribe list, 100 per request, until the list
 * reaches the given timestamp. Each page is folded into one PagingState. Paging stops at an error,
 * an empty response, a page with no next index, or when the oldest startTime no longer goes down.
 * The merged state is then stored in reviewFilesPaging and its files are handed to completion.
 */
package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.PagingState
import com.evrevan.common.util.SPUtil
import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toEpochMillis
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.ReviewFile
import com.evrevan.wiseguard.bean.request.GetTranscribeListRequest
import com.evrevan.wiseguard.ext.catchFlow
import com.evrevan.wiseguard.ext.flowApiRequestNoCatchRaw
import kotlinx.coroutines.flow.first

suspend fun GuardPlayModel.fetchReviewFilesUntilTimeBody(
    timestamp: Long,
    completion: ((List<ReviewFile>?) -> Unit)?,
    deviceNo: String,
    deviceId: Long?,
    productKey: String
) {
    val selectedDate = this.selectedDate.value
    val startT = selectedDate.atStartOfDay().toEpochMillis()
    val endT = selectedDate.endOfDay().toEpochMillis()
    // With no stored token the function returns before any request, so completion is never
    // invoked.
    if (SPUtil.get("token") == null) {
        return
    }
    var pageIndex = 1
    val pageSize = 100
    var lastOldest: Long? = null
    var combined: PagingState<ReviewFile>? = null
    // The first emission whose loading flag is false is taken, so lastResult carries either data
    // or an exception.
    var lastResult =
        this.flowApiRequestNoCatchRaw {
            val req = GetTranscribeListRequest(
                deviceNo,
                deviceId,
                productKey,
                startT,
                endT,
                false
            )
            req.apply {
                length = pageSize
                index = pageIndex
                showTotal = false
            }
            httpRequestManger().getTranscribeList(req)
        }.catchFlow()
            .first { !it.loading }
    while (true) {
        val exception = lastResult.exception
        if (exception != null) {
            // After an error, the pages already merged are still published below.
            this.sharedEvents.emit(exception.errorMsg)
            break
        }
        if (lastResult.data == null) {
            break
        }
        val list = lastResult.data?.data ?: emptyList()
        // The requested pageIndex is used when the response gives no pagination index, and a null
        // next index ends the loop.
        val pageState = PagingState(
            list,
            lastResult.data?.paginationOutput?.index ?: pageIndex,
            lastResult.data?.paginationOutput?.nextPageViaLength(list.size)
        )
        combined = combined?.merge(pageState) ?: pageState

        // Keep paging until the oldest loaded file reaches the timestamp, or paging stops making progress
        val oldest = combined.data.minOfOrNull { it.startTime } ?: break
        if (timestamp >= oldest) {
            break
        }
        val nextPage = pageState.nextIndex ?: break
        // For example, if the oldest startTime after merging stays at 5000 from one page to the
        // next, paging stops here rather than repeating requests.
        if (lastOldest != null && oldest >= lastOldest) {
            break
        }
        pageIndex = nextPage
        lastOldest = oldest
        lastResult =
            this.flowApiRequestNoCatchRaw {
                val req = GetTranscribeListRequest(
                    deviceNo,
                    deviceId,
                    productKey,
                    startT,
                    endT,
                    false
                )
                req.apply {
                    length = pageSize
                    index = pageIndex
                    showTotal = false
                }
                httpRequestManger().getTranscribeList(req)
            }.catchFlow()
                .first { !it.loading }
    }

    // reviewFilesPaging is only overwritten when at least one page was merged, and otherwise
    // completion receives null.
    combined?.let {
        this.reviewFilesPaging.value = it
    }
    completion?.invoke(combined?.data)
}
