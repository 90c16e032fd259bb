/*
 * Asks for aggregated events of one shop within a start–end time window.
 */
package com.evrevan.wiseguard.bean.request

data class GetAggregateEventsRequestModel(
    val eventEndTime: Long,
    val eventStartTime: Long,
    val shopCode: String,
    val shopId: String,
    val tagType: Long?
    )
