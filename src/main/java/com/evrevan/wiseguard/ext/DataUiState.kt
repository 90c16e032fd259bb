package com.evrevan.wiseguard.ext

/**
 * Only isSuccess and data are required; errMessage defaults to a generic network-error text.
 */
data class DataUiState<T>(val isSuccess : Boolean, val errMessage : String = "网络异常,请稍后重试", val isRefresh : Boolean = false, val isEmpty : Boolean = false, val hasMore : Boolean = false, val isFirstEmpty : Boolean = false, val data: T?)
