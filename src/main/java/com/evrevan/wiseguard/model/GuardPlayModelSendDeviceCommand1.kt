package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.ext.flowApiRequestNoCatch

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
    // Every emitted state goes to the collector; errors arrive as states rather than thrown
    // exceptions.
    flowApiRequestNoCatch {
        sendDeviceCommandBody(deviceNo, deviceId, productKey, identifier, params)
    }.collect(
        GuardPlayModelSendDeviceCommand1_2(identifier, this, params)
    )
}
