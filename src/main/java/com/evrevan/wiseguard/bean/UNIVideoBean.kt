/*
 * Immutable pair of video channel and stream type, compared by value.
 */
package com.evrevan.wiseguard.bean

data class UNIVideoBean(
    val channelNo: Int, //视频通道
    val streamType: Int //码流类型
)
