package com.evrevan.wiseguard.bean

/**
 * 锁实体类
 *
 * @param lockStatus 门锁状态
 */
data class LocalStatus(val lockStatus: Int)
