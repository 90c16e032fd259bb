/*
 * Wraps a changeable list of ReviewFile entries; the list itself may be null.
 */
package com.evrevan.wiseguard.bean

data class ReviewFileList(
    val listFile: MutableList<ReviewFile>? = null
)
