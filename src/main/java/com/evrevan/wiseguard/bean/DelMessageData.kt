/*
 * Immutable record naming a device and its family, with Extras attached.
 */
package com.evrevan.wiseguard.bean

data class DelMessageData(

        val deviceId: Long,
        val deviceName: String,
        val deviceNo: String,
        val extras: Extras,
        val familyCode: String,
        val familyId: Int
)
