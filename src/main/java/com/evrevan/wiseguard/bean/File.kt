/*
 * Immutable value holder for one file's metadata, with generated equality and copy.
 */
package com.evrevan.wiseguard.bean

data class File(val encodeType: String,val endTime: Long,val fileName: String,val filePath: String
                ,val fileProtocol: Int,val recordType: Int,val startTime: Long,val storageId: String)
