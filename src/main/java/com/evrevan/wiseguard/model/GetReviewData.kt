/*
 * Calls httpRequestManger and applies a block to the result, returning Unit.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

/**
 * 查看回看逻辑
 * */
suspend fun getReviewData() {
    httpRequestManger().apply {

    }
}
