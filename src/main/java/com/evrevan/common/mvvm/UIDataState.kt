package com.evrevan.common.mvvm

import com.evrevan.common.network.AppException

/**
 * Holds data, a loading flag and an optional error for the UI.
 */
data class UIDataState<T>(
    val data: T? = null,
    val loading: Boolean = false,
    val exception: AppException? = null
)
