package com.evrevan.wiseguard.bean

/**
 * 分页信息实体类
 *
 * @param total 总数
 * @param length 每页记录数
 * @param index 当前页码
 * @param size 总页数
 */
data class Pagination(val total: Int, val size: Int, val length: Int, val index: Int){
    val hasMore: Boolean
        get() = index < size

    /**
     * Null when hasMore is false, e.g. index 3 of size 3 gives null.
     */
    val nextPage: Int?
        get() = if (hasMore) index + 1 else null

    /**
     * A null count always means no more pages; otherwise the returned count must fill a whole page
     * and the index must be below size.
     */
    fun hasMoreViaLength(count: Int?): Boolean =
            when(count) {
                null -> false
                else -> count >= length && index < size
            }

    fun nextPageViaLength(count: Int?) =
            if (hasMoreViaLength(count)) index + 1 else null
}
