package com.evrevan.wiseguard.bean

/**
 * 拓展信息实体类
 *
 * @param resolution 分辨率
 */
data class PxExtras(val resolution: Int)
