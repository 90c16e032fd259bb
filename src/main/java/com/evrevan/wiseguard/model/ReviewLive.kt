package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.ReviewLiveRecord

/**
 * 回看模式逻辑
 * */
suspend fun reviewLive(
    userId: String,
    start: Float?,
    end: Long?,
    session: Int?,
    info: ReviewLiveRecord?
): Any? {
    // start, end and session may be null and are passed on as given.
    return httpRequestManger().requestReviewLive(userId, start,end,session, info)
}
