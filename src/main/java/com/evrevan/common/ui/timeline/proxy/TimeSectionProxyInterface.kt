package com.evrevan.common.ui.timeline.proxy

// 时间区间代理
interface TimeSectionProxyInterface
