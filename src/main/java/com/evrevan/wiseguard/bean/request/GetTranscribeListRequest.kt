/*
 * Queries a device's recordings between two times, including event info and forcing encryption by
 * default; paging fields are mutable and null until set.
 */
package com.evrevan.wiseguard.bean.request

data class GetTranscribeListRequest(
    val deviceNo: String?,
    val deviceId: Long?,
    val productKey: String?,
    val startTime: Long,
    val endTime: Long,
    val includeEventInfo: Boolean = true,
    var index:Int? = null,
    var length:Int? = null,
    var showTotal:Boolean? = null,
    val forceEncrypt:Boolean? = true,
)
