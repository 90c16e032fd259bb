/*
 * Describes one recording by file name, storage id, encoding, protocol, type and time span, all
 * read-only.
 */
package com.evrevan.wiseguard.bean.request

data class Record(
    val encodeType: String,
    val endTime: Long,
    val fileName: String,
    val fileProtocol: Int,
    val recordType: Int,
    val startTime: Long,
    val storageId: String
)
