package com.evrevan.wiseguard.ext

/**
 * @property data 内容数据
 * @property isChecked 选中标记
 */
data class CheckWrapper<T>(val data: T?, val isChecked: Boolean)
