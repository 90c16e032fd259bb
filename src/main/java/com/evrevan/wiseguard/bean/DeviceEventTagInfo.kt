/*
 * Immutable record pairing two Long tag values, both defaulting to 0, with a device number and id.
 */
package com.evrevan.wiseguard.bean

data class DeviceEventTagInfo(val eventTagTypeForIcon:Long = 0,
                              val deviceNo: String? = null,
                              val deviceId: Long? = null,
                              val tagType:Long = 0)
