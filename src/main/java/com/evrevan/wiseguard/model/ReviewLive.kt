package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.ReviewLiveRecord

/**
 * 回看模式逻辑
 * */
suspend fun reviewLive(
    url: String,
    pathIndex: Float?,
    seek: Long?,
    forceSeek: Int?,
    record: ReviewLiveRecord?
): Any? {
    // pathIndex, seek and forceSeek may be null and are passed on as given.
    return httpRequestManger().requestReviewLive(url, pathIndex,seek,forceSeek, record)
}
