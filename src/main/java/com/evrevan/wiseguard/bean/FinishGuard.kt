/*
 * Immutable value holder for one hosting record's account, shop, organisation, count and time
 * fields; Kotlin generates equals, hashCode, toString, copy and componentN from the constructor
 * properties.
 */
package com.evrevan.wiseguard.bean

/**
 * No property is nullable and none has a default, so every value must be supplied at construction.
 */
data class FinishGuard(val appId: Int,val createTime: Long,val endTime: Long,val hostingAccountName: String,val
hostingName: String,val hostingStatus: Int,val hostingType: Int,val id: String
                       ,val inCount: Int,val linkTime: Long,val organizeCode: String,val organizeId: Int
                       ,val paySuccessCount: Int,val refreshHostingType: Boolean,val selfHostingPersonId: Long,val
selfHostingPersonName: String,val sendTime: Long,val shopCode: String,val shopId: Int
                       ,val shopName: String,val spenId: Int,val startTime: Long,val tagCount: Int,val userId: Int
)
