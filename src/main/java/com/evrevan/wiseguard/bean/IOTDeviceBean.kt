/*
 * Carries one device's identifiers, model, status, play URL and mutable selection flag.
 */
package com.evrevan.wiseguard.bean

/**
 * All parameters default, allowing no-argument construction.
 */
data class IOTDeviceBean(
    val devModel: String = "",
    val devModelImg: String="",
    var deviceId: String = "",
    val deviceName: String = "",
    var deviceNo: String? = "",
    var channelId: String? = "",
    val isShareDevice: Int = 0,
    val onlineStatus: Int = 0,
    val productKey: String = "",
    var playUrl: String = "",
    var isSelected: Boolean = false
)
