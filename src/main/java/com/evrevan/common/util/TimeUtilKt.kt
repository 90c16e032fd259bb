@file:JvmName("TimeUtilKt")

package com.evrevan.common.util

import android.os.Build

import androidx.annotation.RequiresApi

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

@RequiresApi(api = Build.VERSION_CODES.O)
fun LocalDate.endOfDay(): LocalDateTime {
    return atStartOfDay().plusDays(1).minusSeconds(1)
}

/**
 * Interprets the local time in the device's current zone.
 */
fun LocalDateTime.toEpochMillis() =
    atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Epoch milliseconds of the local time in the device's current zone.
 */
fun LocalDateTime.toMillis() = toEpochMillis()
