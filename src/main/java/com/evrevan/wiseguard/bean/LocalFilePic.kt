/*
 * Immutable holder for a device's identifiers, codes and names plus its LocalExtras.
 */
package com.evrevan.wiseguard.bean

data class LocalFilePic(val admitCode: String, val admitId: Long, val deviceId: Long,
                        val deviceName: String, val deviceNo: String, val extras: LocalExtras,
                        val familyCode: String, val familyId: Int)
