/*
 * Groups a camera device's number, id, channel, snapshot image and product key; every field is a
 * nullable string, so readers must handle absent values.
 */
package com.evrevan.wiseguard.bean.request

data class CamDeviceAttribute(
    /**
     * 设备编号
     */
    val deviceNo: String?,
    /**
     * 通道
     */
    val channelId: String?,
    /**
     * 设备ID
     */
    val deviceId: String?,
    /**
     * 抓拍照片
     */
    val eventImg: String?,
    /**
     * 产品ID
     */
    val productKey: String?
)
