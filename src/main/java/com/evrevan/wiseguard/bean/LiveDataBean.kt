package com.evrevan.wiseguard.bean

/**
 * Only flv, rtmp and evrevan default to empty strings; the other stream fields and records stay
 * null when absent.
 */
data class LiveDataBean(
    val flv: String = "",
    val hls: String? = null,
    val playStatus: Boolean? = null,
    val rtmp: String = "",
    val rtsp: String? = null,
    val evrevan: String = "",
    var deviceNo: String? = null,
    var deviceId: String? = null,
    var encryptKey: String? = null,
    var channelId:String? = null,
    val records: List<ReviewFile>? = null
)
