/*
 * Sends a device command as a JSON request body and applies the outcome to a GuardPlayModel.
 * sendDeviceCommand runs sendDeviceCommandBody inside flowApiRequestNoCatch and collects the
 * resulting states with SendDeviceCommandCollector. The collector gets the same identifier and
 * params, so it can mirror the command into the model's alarmState and pass error messages to
 * sharedEvents.
 */
package com.evrevan.wiseguard.model

import com.google.gson.Gson
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManager
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 执行指令
 */
suspend fun GuardPlayModel.sendDeviceCommand(
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    identifier: String,
    params: Map<String, Any?>
) {
    // The request runs inside the flow built by flowApiRequestNoCatch, and collect suspends the
    // caller until that flow completes.
    flowApiRequestNoCatch {
        sendDeviceCommandBody(deviceNo, deviceId, productKey, identifier, params)
    }.collect(
        SendDeviceCommandCollector(identifier, this, params)
    )
}

internal suspend fun sendDeviceCommandBody(
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    identifier: String,
    params: Map<String, Any?>
): ResultBean<Any> {
    httpRequestManager()
    // A null deviceId is left out of the JSON, because a default Gson instance omits null values.
    val bodyMap = mutableMapOf<String, Any?>().apply {
        this["deviceNo"] = deviceNo
        this["deviceId"] = deviceId
        this["productKey"] = productKey
        this["identifier"] = identifier
        this["params"] = params
    }
    val body = Gson().toJson(bodyMap).toRequestBody("application/json; charset=utf-8".toMediaType())
    return apiService().sendDeviceCommand(body)
}

class SendDeviceCommandCollector(
    private val identifier: String,
    private val model: GuardPlayModel,
    private val params: Map<String, Any?>
) : FlowCollector<UIDataState<Any?>> {

    /**
     * A success with any other identifier changes nothing, and a failure never touches alarmState.
     */
    override suspend fun emit(value: UIDataState<Any?>) {

        if (value.exception == null) {
            if (identifier == "AlarmControl") {
                // Only a successful "AlarmControl" command touches alarmState; it becomes true
                // only when params["action"] equals the Int 1, so any other value or type clears
                // it.
                model.alarmState.value = params["action"] == 1
            }
        }
        // Any failure is forwarded as its message.
        value.exception?.let { model.sharedEvents.emit(it.errorMsg) }
    }
}
