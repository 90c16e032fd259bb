/*
 * Pairs a user id and device number with a list of Record entries.
 */
package com.evrevan.wiseguard.bean.request

data class RequestTranscribe(
    val userId: Int,
    val records: List<Record>,
    val deviceNo: String
)
