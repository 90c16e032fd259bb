/*
 * Holds a recording's start and end times, its review files, cover URL and type.
 */
package com.evrevan.wiseguard.bean

data class TranscribeBean(
    val endTime:Long,
    val listFile:List<ReviewFile>,
    val startTime:Long,
    val videoCoverUrl:String,
    val videoType:String
)
