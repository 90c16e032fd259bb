package com.evrevan.wiseguard.bean

/**
 * Describe : 推送数据实体
 */
data class PxMessageData(
    val deviceId: Long,
    val deviceName: String,
    val deviceNo: String,
    val extras: PxExtras,
    val familyCode: String,
    val familyId: Int
)
