package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

suspend fun getLiveData4rightClick(
    paramMap: HashMap<String, Any>,
): Any {
    // paramMap is passed on unchanged; the request manager sets its keys.
    return httpRequestManger().requestRightClickLive(paramMap)
}
