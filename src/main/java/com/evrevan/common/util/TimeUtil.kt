/*
 * Formats durations and clock times as text, and converts dates and times to epoch milliseconds in
 * the device's default zone.
 */
package com.evrevan.common.util

import android.os.Build

import androidx.annotation.RequiresApi

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

class TimeUtil {

    companion object {
        /**
         * Splits ms into whole hours, minutes and seconds and drops leftover milliseconds, so
         * 3723500 gives 01:02:03. Hours do not wrap, so 90000000 gives 25:00:00.
         */
        fun formatDuration(ms: Long): String {
            val hourMs = 3600000L // 60 * 60 * 1000
            val hour = ms / hourMs
            val minuteMs = 60000L // 60 * 1000
            val minute = (ms - hour * hourMs) / minuteMs

            val secondMs = 1000L
            val second = (ms - hour * hourMs - minute * minuteMs) / secondMs
            return String.format("%02d:%02d:%02d", hour, minute, second)
        }

        fun formatTime(time: Long): String {
            val dateFormat = SimpleDateFormat("HH:mm:ss")
            return dateFormat.format(time)
        }
    }

}

@RequiresApi(api = Build.VERSION_CODES.O)
fun LocalDate.endOfDay(): LocalDateTime {
    // Gives 23:59:59 on the same date.
    return atStartOfDay().plusDays(1).minusSeconds(1)
}

fun LocalDateTime.toEpochMillis() =
    atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/**
 * Epoch milliseconds of the local time in the device's current zone.
 */
fun LocalDateTime.toMillis() = toEpochMillis()
