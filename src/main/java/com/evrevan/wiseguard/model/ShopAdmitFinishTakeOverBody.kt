/*
 * Serializes params into a JSON body and passes it to apiService().shopAdmitFinishTakeOver. The
 * raw result is returned typed only as Any, unlike the ResultBean returns of the other body
 * functions.
 */
package com.evrevan.wiseguard.model

import com.google.gson.Gson
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun shopAdmitFinishTakeOverBody(params: HashMap<String, Any?>): Any {
    httpRequestManager()
    val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
    return apiService().shopAdmitFinishTakeOver(body)
}
