package com.evrevan.common.ui.timeline.bean

// bitmap缓存
data class BitmapCacheBean(
        // 时间点
        val time: Long,
        val devId: String?,
        val channelIndex: Int,
        val streamType: Int,
        // 每个时间刻度的bitmap
        val bitmap: FrameBitmap?,
        val isLongPressedFrame: Boolean
)
