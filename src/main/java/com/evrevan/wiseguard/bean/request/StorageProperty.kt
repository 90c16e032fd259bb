package com.evrevan.wiseguard.bean.request

/**
 * 模式更改*/
data class StorageProperty(
    var StorageRecordMode:String="0"
)
