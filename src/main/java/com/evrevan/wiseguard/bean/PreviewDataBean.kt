package com.evrevan.wiseguard.bean

/**
 * 预览数据流数据封装类
 *
 * @param rtmp 视频播放返回源数据
 */
data class PreviewDataBean(val rtmp: String)
