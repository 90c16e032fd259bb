package com.evrevan.common.ext

import androidx.lifecycle.viewModelScope
import com.evrevan.common.mvvm.viewmodel.BaseViewModel
import com.evrevan.common.network.AppException
import com.evrevan.common.network.ExceptionHandle
import com.evrevan.common.util.LogUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in the view model's scope and hands its result to [success] as it is, without
 * looking at any success flag or code in it. Whatever [block] or [success] throws reaches [error]
 * as an AppException (see ExceptionHandle). With [isShowDialog] the screen is asked to show a
 * loading dialog with [loadingMessage] until the request ends.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    // Posted rather than set, so this may be called off the main thread.
    if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
    return viewModelScope.launch {
        runCatching {
            block()
        }.onSuccess {
            // Dismissed on both paths, even when no dialog was asked for, and before success runs.
            loadingChange.dismissDialog.postValue(false)
            // A throw inside success also reaches error instead of escaping the coroutine.
            runCatching {
                success(it)
            }.onFailure { e ->
                LogUtil.e(e.message ?: "")
                error(ExceptionHandle.handleException(e))
            }
        }.onFailure {
            loadingChange.dismissDialog.postValue(false)
            LogUtil.e(it.message ?: "")
            error(ExceptionHandle.handleException(it))
        }
    }
}
