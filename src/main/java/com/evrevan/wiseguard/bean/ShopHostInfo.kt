/*
 * Immutable record of seventeen non-null values; as a data class it compares, hashes and copies by
 * all of them, so changes go through copy().
 */
package com.evrevan.wiseguard.bean

data class ShopHostInfo(
    val appId: Int,
    val gmtCreate: Long,
    val gmtModified: Long,
    val hostingAccountId: Long,
    val hostingAccountName: String,
    val hostingName: String,
    val hostingStatus: Int,
    val hostingType: Int,
    val id: String,
    val organizeCode: String,
    val organizeId: Int,
    val selfHostingPersonId: Long,
    val selfHostingPersonName: String,
    val shopCode: String,
    val shopId: Long,
    val startTime: Long,
    val userId: Int
)
