/*
 * Holds one device record with its ids, names, images, lock and online states and its SpaceModel.
 */
package com.evrevan.wiseguard.bean

/**
 * No property is nullable or has a default, so every value must be given.
 */
data class AccessRawData(
    val channelId: Int,
    val defaultSpaceAccess: Boolean,
    val devModelImg: String,
    val deviceId: Long,
    val deviceName: String,
    val deviceNo: String,
    val gmtCreate: Long,
    val kindKey: String,
    val kindName: String,
    val lockState: Int,
    val nvrDevice: Boolean,
    val onlineState: Int,
    val pointName: String,
    val productKey: String,
    val screenImg: String,
    val spaceModel: SpaceModel,
    val talkDevice: Boolean
)
