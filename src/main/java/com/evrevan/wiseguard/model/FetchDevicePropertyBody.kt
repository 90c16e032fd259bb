/*
 * Queries one device's properties and publishes each state into propertyState. When a state
 * carries an exception, its payload is also emitted on sharedEvents. The parameters are sent as a
 * map with three entries.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.HttpRequestManger
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.ext.collectState
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch

internal suspend fun GuardPlayModel.fetchDevicePropertyBody(
    deviceNo: String,
    deviceId: Long?,
    productKey: String
) {
    flowApiRequestNoCatch {
        httpRequestManger()
        val map = HashMap<String, String>(3).apply {
            put("deviceNo", deviceNo)
            // A null deviceId is sent as the text "null", because toString on a null value returns
            // that string.
            put("deviceId", deviceId.toString())
            put("productKey", productKey)
        }
        HttpRequestManger.queryDeviceProperty(map)
    }.collectState(propertyState, onEachState = { state ->
        state.exception?.let { exception ->
            sharedEvents.emit(exception.payload)
        }
    })
}
