package com.evrevan.wiseguard.bean

/**
 * A device's state as the server describes it, e.g. "在线".
 */
data class DeviceStatus(
    val statusDesc: String? = null
)
