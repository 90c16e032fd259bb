/*
 * Carries optional device and event fields.
 */
package com.evrevan.wiseguard.bean

/**
 * Every property defaults to null, so callers may set any subset.
 */
data class AttributeBean(val channelId: Int? = null,
                         val deviceNo: String? = null,
                         val deviceId: Long? = null,
                         val eventImg: String? = null,
                         val productKey: String? = null)
