package com.evrevan.wiseguard.bean

/**
 * Every field has a default so an instance can be built with no arguments; chose is the only
 * mutable field.
 */
data class TagBean(
    val blacklistMark: Boolean = false,
    val enable: Boolean = false,
    val gmtCreate: String = "",
    val gmtModified: String = "",
    val id: Int = 0,
    val needPush: Boolean = false,
    val order: String = "",
    val source: String = "",
    val tagName: String = "",
    val tagType: Long = 0,
    var chose:Boolean = false
)
