/*
 * Models a result as loading with a message, success with data, or failure with an AppException,
 * in a sealed hierarchy that when can match exhaustively.
 */
package com.evrevan.common.state

import com.evrevan.common.network.AppException

sealed class ResultState<out T> {
    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)

        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)

        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    /**
     * Nothing as the type argument, with out variance, lets Loading fit any ResultState<T>.
     */
    data class Loading(val loadingMessage: String) : ResultState<Nothing>()

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val error: AppException) : ResultState<Nothing>()

}
