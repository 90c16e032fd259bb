package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.ResultBean
import java.util.HashMap

/**
 * Sends the captured map to takeSnapShotAndRecord and yields its result; changes to the map before
 * the call reach the request.
 */
internal suspend fun takeSnapShotAndRecordBody(
    params: HashMap<String, Any>
): ResultBean<LiveDataBean> {
    // The response is returned unchanged, and an exception from the request propagates to the
    // caller.
    return httpRequestManger().takeSnapShotAndRecord(params)
}
