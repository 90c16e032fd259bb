package com.evrevan.common.ui.timeline.proxy

/**
 * 时间区间的监听器
 */
interface TimeSectionListener {
    // 区间开始回调
    fun onSectionStart()

    // 区间结束回调
    fun onSectionEnd()
}
