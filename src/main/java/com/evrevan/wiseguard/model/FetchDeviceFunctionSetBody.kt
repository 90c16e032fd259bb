/*
 * Requests the function set of one device and passes each state, whether loading, data or failure,
 * into deviceFuncState through collectState, with a possibly null deviceId sent as is.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.request.DeviceFunctionSetRequestModel
import com.evrevan.wiseguard.ext.collectState
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch

internal suspend fun GuardPlayModel.fetchDeviceFunctionSetBody(
    deviceId: Long?,
    deviceNo: String,
    productKey: String
) {
    flowApiRequestNoCatch {
        httpRequestManger()
        apiService().deviceFunctionSet(
            DeviceFunctionSetRequestModel(
                deviceId = deviceId,
                deviceNo = deviceNo,
                productKey = productKey
            )
        )
    }.collectState(deviceFuncState)
}
