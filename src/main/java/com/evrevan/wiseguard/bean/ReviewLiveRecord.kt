/*
 * Holds one record's storage and encoding details; Gson reads the JSON key "protocol" into
 * fileProtocol.
 */
package com.evrevan.wiseguard.bean

import com.google.gson.annotations.SerializedName

data class ReviewLiveRecord(
    @SerializedName("protocol") val fileProtocol: Int?,
    val storageId: String?,
    val encodeType: String?,
    val encodeKey: String?,
    val fileName: String?
)
