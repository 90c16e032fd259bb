package com.evrevan.common.state

import com.evrevan.common.network.AppException

/**
 * Loading and Error use Nothing, so the covariant parameter lets them stand for any ResultState
 * type.
 */
sealed class ResultState<out Any> {
    companion object {
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val error: AppException) : ResultState<Nothing>()

}
