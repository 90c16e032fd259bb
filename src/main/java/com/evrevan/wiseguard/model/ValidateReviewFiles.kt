/*
 * Checks each emitted state only when retrying in SDCARD mode, and throws AppException with an
 * empty message if the returned file list is empty; other states pass through unchanged.
 */
package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.network.AppException
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.ReviewFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun Flow<UIDataState<ResultBean<List<ReviewFile>>>>.validateReviewFiles(
    retry: Boolean,
    mode: ReplayMode
) = onEach {
    if (retry && mode == ReplayMode.SDCARD) {
        // 记录仪无数据时抛出异常
        val d = it.data?.data ?: return@onEach
        if (d.isEmpty()) {
            throw AppException("")
        }
    }
}
