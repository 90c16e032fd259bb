/*
 * Serializes the given params map straight into a JSON request body and sends it through
 * apiService().sendPlaybackCommand. It returns the server's ResultBean<Boolean> without any state
 * handling.
 */
package com.evrevan.wiseguard.model

import com.google.gson.Gson
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManager
import com.evrevan.wiseguard.bean.ResultBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun sendPlaybackCommandBody(params: HashMap<String, Any?>): ResultBean<Boolean> {
    httpRequestManager()
    val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    return apiService().sendPlaybackCommand(body)
}
