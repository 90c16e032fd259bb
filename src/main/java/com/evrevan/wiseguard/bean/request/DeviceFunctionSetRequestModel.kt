/*
 * Identifies one device by numeric id, serial number and product key, each optional.
 */
package com.evrevan.wiseguard.bean.request

data class DeviceFunctionSetRequestModel (
    /**
     * 设备ID
     */
    val deviceId: Long?,
    /**
     * 设备序列号
     */
    val deviceNo: String?,
    /**
     * 产品ID
     */
    val productKey: String?
)
