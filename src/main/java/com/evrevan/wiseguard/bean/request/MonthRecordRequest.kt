/*
 * Names a device by number, id and optional product key, along with a start and end time.
 */
package com.evrevan.wiseguard.bean.request

data class MonthRecordRequest(val deviceNo:String,
                              val deviceId:Long,
                              val productKey:String?,
                              val startTime:Long,
                              val endTime:Long,
                              val recordType:Int?= 1)
