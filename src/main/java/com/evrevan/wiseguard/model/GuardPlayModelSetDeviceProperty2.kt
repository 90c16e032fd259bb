package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.UIDataState
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch

/**
 * 设置设备属性
 */
suspend fun GuardPlayModel.setDeviceProperty(
    deviceNo: String,
    deviceId: Long?,
    productKey: String,
    identifier: String,
    value: Any?,
    state: UIDataState<Map<String, Any?>>
) {
    // The state passed in is the snapshot to roll back to if the request fails.
    flowApiRequestNoCatch {
        setDevicePropertyBody(deviceNo, deviceId, productKey, identifier, value)
    }.collect(
        GuardPlayModelSetDeviceProperty2_2(this, state, deviceNo, deviceId, productKey)
    )
}
