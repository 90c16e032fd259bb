/*
 * Immutable device record where every field has a default, so callers may supply any subset.
 */
package com.evrevan.wiseguard.bean

/**
 * All fields but the last two are nullable and default to null; ptzDirect and defaultPtzStep
 * instead fall back to false and 1.
 */
data class DeviceRawData(
    val channelId: Int? = null,
    val defaultSpaceAccess: Boolean? = null,
    val devModelImg: String? = null,
    val deviceId: Long? = null,
    val deviceName: String? = null,
    val deviceNo: String? = null,
    val gmtCreate: Long? = null,
    val kindKey: String? = null,
    val kindName: String? = null,
    val lockState: Int? = null,
    val nvrDevice: Boolean? = null,
    val onlineState: Int? = null,
    val pointName: String? = null,
    val productKey: String? = null,
    val talkDevice: Boolean? = null,
    val screenImg: String? = null,
    /** 是否支持云台方向控制 */
    val ptzDirect: Boolean = false,
    /** 设备默认云台步长 */
    val defaultPtzStep: Int = 1
)
