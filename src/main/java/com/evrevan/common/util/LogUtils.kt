package com.evrevan.common.util

import android.util.Log

/**
 * 日志类
 */
object LogUtils {
    private const val TAG = "LogUtils"

    /**
     * Logs an error; like LogUtil, nothing is written while LogUtil.enabled is off.
     */
    fun e(message: String) {
        if (LogUtil.enabled) Log.e(TAG, message)
    }

    fun d(message: String) {
        if (LogUtil.enabled) Log.d(TAG, message)
    }

    fun w(message: String) {
        if (LogUtil.enabled) Log.w(TAG, message)
    }
}
