/*
 * Sets one device property and rolls it back on failure. setDeviceProperty runs
 * setDevicePropertyBody inside flowApiRequestNoCatch and collects the states with
 * SetDevicePropertyCollector, which keeps the state the caller passed in. On an error, the
 * collector restores that state to model.propertyState, emits the error message to sharedEvents
 * and fetches the device properties again. A successful result triggers nothing here.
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
 * 设置设备属性
 */
suspend fun GuardPlayModel.setDeviceProperty(
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    identifier: String,
    value: Any?,
    state: UIDataState<Map<String, Any>?>
) {
    flowApiRequestNoCatch {
        setDevicePropertyBody(deviceNo, deviceId, productKey, identifier, value)
    }.collect(
        SetDevicePropertyCollector(this, state, deviceNo, deviceId, productKey)
    )
}

internal suspend fun setDevicePropertyBody(
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    identifier: String,
    value: Any?
): ResultBean<Any> {
    httpRequestManager()
    // Only one property is sent per call, as a single identifier-to-value pair under "properties".
    // For example, identifier "Volume" with value 5 becomes "properties":{"Volume":5}.
    val bodyMap = HashMap<String, Any?>().apply {
        this["deviceNo"] = deviceNo
        this["deviceId"] = deviceId
        this["productKey"] = productKey
        this["properties"] = hashMapOf(
            identifier to value
        )
    }
    val body = Gson().toJson(bodyMap).toRequestBody("application/json; charset=utf-8".toMediaType())
    return apiService().setDeviceProperty(body)
}

class SetDevicePropertyCollector(
    private val model: GuardPlayModel,
    private val originalState: UIDataState<Map<String, Any>?>,
    private val deviceNo: String,
    private val deviceId: Long?,
    private val productKey: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast requires every emitted item to be a UIDataState; any other type throws
        // ClassCastException here.
        handleState(value as UIDataState<Any?>)
    }

    private suspend fun handleState(state: UIDataState<Any?>) {
        state.exception?.let {
            //失败回滚
            model.propertyState.value = originalState
            model.sharedEvents.emit(it.errorMsg)

            // Fetching again after the rollback lets the server's current values replace the
            // restored snapshot.
            model.fetchDeviceProperty(deviceId, deviceNo, productKey)
        }
    }
}
