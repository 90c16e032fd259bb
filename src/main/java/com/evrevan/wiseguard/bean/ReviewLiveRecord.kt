package com.evrevan.wiseguard.bean

/**
 * No parameter has a default, so every field must be passed, though each may be null.
 */
data class ReviewLiveRecord(
    val protocol: Int?,
    val storageId: String?,
    val encodeType: String?,
    val encodeKey: String?,
    val fileName: String?
)
