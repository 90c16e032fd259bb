package com.evrevan.wiseguard.ext

/**
 * 列表数据模型
 *
 * @property listData 数据集合
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String,
    val isRefresh: Boolean,
    val isEmpty: Boolean,
    val hasMore: Boolean,
    val isFirstEmpty: Boolean,
    val listData: List<T>
)
