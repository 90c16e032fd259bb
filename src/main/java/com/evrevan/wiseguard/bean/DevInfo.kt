/*
 * Immutable record of a device's id, number, channel, product key and kind key.
 */
package com.evrevan.wiseguard.bean

data class DevInfo(
       val channelId: Int,
       val deviceId: Long,
       val deviceNo: String,
       val productKey: String,
       val kindKey: String
                            )
