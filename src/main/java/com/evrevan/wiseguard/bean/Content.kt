/*
 * Immutable value holding an item's id, url, and file encoding key and type.
 */
package com.evrevan.wiseguard.bean

data class Content(
        val fileEncodeKey: String,
        val fileEncodeType: Int,
        val id: String,
        val url:String
)
