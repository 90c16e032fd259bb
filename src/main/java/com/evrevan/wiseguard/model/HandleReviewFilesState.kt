/*
 * Applies one UI state from the review-file request to the model: an error other than "done" is
 * emitted as a shared event, "done" ends with onResult(null), and data becomes the paging state
 * and goes to onResult.
 */
package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.PagingState
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.ReviewFile

suspend inline fun GuardPlayModel.handleReviewFilesState(
    flowState: UIDataState<ResultBean<List<ReviewFile>>>,
    noinline onResult: ((List<ReviewFile>?) -> Unit)?
) {
    val msg = flowState.exception?.message
    if (msg != null && msg != "done") {
        sharedEvents.emit(msg)
    }
    if (flowState.exception?.message == "done") {
        onResult?.invoke(null)
    } else {
        flowState.data?.let {
            val files = it.data ?: emptyList()
            val pagination = it.paginationOutput
            // With no pagination, the page defaults to 1 and the null-safe call leaves the next
            // page null.
            val index = pagination?.index ?: 1
            reviewFilesPaging.value = PagingState(files,
                index,
                pagination?.nextPageViaLength(it.data?.size)
            )
            onResult?.invoke(files)
        }
    }
}
