package com.evrevan.wiseguard.ext

import com.evrevan.common.network.AppException
import com.evrevan.wiseguard.bean.ResultBean

/**
 * Only isSuccess and data are required; errMessage defaults to a generic network-error text.
 */
data class DataUiState<T>(val isSuccess : Boolean, @JvmField val errMessage : String = "网络异常,请稍后重试", val isRefresh : Boolean = false, val isEmpty : Boolean = false, val hasMore : Boolean = false, val isFirstEmpty : Boolean = false, @JvmField val data: T?) {

    /**
     * A server reply as requestNoCheck hands it over, unchecked: its success flag, its message and
     * its data; an [exception] makes it a failure with the exception's message.
     */
    constructor(result: ResultBean<T>, isRefresh: Boolean, exception: AppException?) : this(
        isSuccess = result.success && exception == null,
        errMessage = exception?.errorMsg ?: result.msg,
        isRefresh = isRefresh,
        data = result.data
    )

    /**
     * [data] of a request that succeeded, or no data with the [exception] it failed with.
     */
    constructor(data: T?, isRefresh: Boolean, exception: AppException?) : this(
        isSuccess = exception == null,
        errMessage = exception?.errorMsg ?: "网络异常,请稍后重试",
        isRefresh = isRefresh,
        data = data
    )

    constructor(isSuccess: Boolean, errMessage: String, isEmpty: Boolean, data: T? = null) : this(
        isSuccess = isSuccess,
        errMessage = errMessage,
        isRefresh = false,
        isEmpty = isEmpty,
        data = data
    )
}
