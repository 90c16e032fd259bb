package com.evrevan.common.ui.timeline.bean

/**
 * 视频片段
 */
data class VideoClip(val startTime: Long)
