package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

suspend fun getTagList(paramMap: HashMap<String, Any>): Any {
    // paramMap is passed on unchanged to the tag list request.
    return httpRequestManger().requestTagList(paramMap)
}
