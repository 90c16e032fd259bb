package com.evrevan.common.bean

/**
 * A saved cover picture: when its file was last written, where it is, and the floor number taken
 * from the start of its file name.
 */
data class CoverPicDetail(
    val lastDate: Long,
    val path: String,
    val floorNo: String
) {
    /** The device the cover belongs to: the first part of the file name. */
    val deviceNo: String
        get() = floorNo

    /** When the cover was saved. */
    val timestamp: Long
        get() = lastDate
}
