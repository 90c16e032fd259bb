package com.evrevan.wiseguard.model

import com.google.gson.Gson
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun setDevicePropertyBody(
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    identifier: String,
    value: Any?
): Any {
    httpRequestManager()
    val bodyMap = HashMap<String, Any?>().apply {
        this["deviceNo"] = deviceNo
        this["deviceId"] = deviceId
        this["productKey"] = productKey
        // The property travels as a one-entry map keyed by identifier, e.g. identifier "Volume"
        // with value 5 gives {"Volume":5}.
        this["properties"] = hashMapOf(
            identifier to value
        )
    }
    // A null value or deviceId is omitted from the JSON by Gson's default settings.
    val body = Gson().toJson(bodyMap).toRequestBody("application/json; charset=utf-8".toMediaType())
    return apiService().setDeviceProperty(body)
}
