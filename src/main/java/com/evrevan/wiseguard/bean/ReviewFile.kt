/*
 * Immutable record of one stored file's time span, location, storage and encoding details,
 * compared field by field as a data class.
 */
package com.evrevan.wiseguard.bean

data class ReviewFile
/**
 * Integer code fields default to -1 and times to 0, but originEndTime defaults to null.
 */
constructor(
    val encodeType: String? = null,
    val startTime: Long = 0,
    val endTime: Long = 0,
    val fileName: String? = null,
    val filePath: String? = null,
    val fileProtocol: Int = -1,
    val recordType: Int = -1,
    val fileType: Int = -1,
    val storageId: String? = null,
    val fileEncodeKey: String? = null,
    val fileEncodeType: Int = -1,
    val id: String? = null,
    val encodeKey: String? = null,
    val localId: String? = null,
    val videoCoverUrl: String? = null,
    val originEndTime:Long?=null
)
