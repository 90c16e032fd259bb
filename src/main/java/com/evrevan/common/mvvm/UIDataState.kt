/*
 * Holds a screen's data, loading flag and error in one value; the defaults are no data, not
 * loading and no error.
 */
package com.evrevan.common.mvvm

import com.evrevan.common.network.AppException

data class UIDataState<out T>(
    val data: T? = null,
    val loading: Boolean = false,
    val exception: AppException? = null
) {
    val isLoading: Boolean
        get() = loading
}
