package com.evrevan.wiseguard.model

import com.google.gson.Gson
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun sendDeviceCommandBody(
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    identifier: String,
    params: Map<String, Any?>
): Any {
    // Called only for its side effect; the returned value is discarded here.
    httpRequestManager()
    val bodyMap = mutableMapOf<String, Any?>().apply {
        this["deviceNo"] = deviceNo
        this["deviceId"] = deviceId
        this["productKey"] = productKey
        this["identifier"] = identifier
        this["params"] = params
    }
    // Gson omits null map values by default, so a null deviceId is left out of the JSON rather
    // than sent as null.
    val body = Gson().toJson(bodyMap).toRequestBody("application/json; charset=utf-8".toMediaType())
    return apiService().sendDeviceCommand(body)
}
