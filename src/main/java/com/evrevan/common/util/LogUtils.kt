package com.evrevan.common.util

/**
 * 日志类
 */
object LogUtils
