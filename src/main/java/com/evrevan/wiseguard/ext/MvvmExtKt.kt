/*
 * Turns suspend API calls that return ResultBean into flows of UIDataState, and folds those flows
 * into a MutableStateFlow. A request flow emits a loading state, then either the payload or an
 * AppException built from the result's code and message. catch() turns any failure except
 * cancellation into one error state from ExceptionHandle. collectState merges each state into the
 * StateFlow and keeps the earlier data when a state carries none.
 */
package com.evrevan.wiseguard.ext

import androidx.lifecycle.ViewModel
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.network.AppException
import com.evrevan.common.network.ExceptionHandle
import com.evrevan.common.util.LogUtil
import com.evrevan.wiseguard.bean.ResultBean
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 捕获异常的扩展
 */
fun <T> Flow<UIDataState<T>>.catch(): Flow<UIDataState<T>> = this.catch {
    // Cancellation is rethrown so that a cancelled collector stops instead of receiving an error
    // state.
    if (it is CancellationException) throw it
    LogUtil.e(it.message ?: "")
    val exception = ExceptionHandle.handle(it)
    emit(UIDataState(exception = exception))
}

/**
 * 捕获异常的扩展, for request flows that leave their failures to the caller
 * (flowApiRequestNoCatchRaw): a failure ends the flow with an error state, as catch() does.
 */
fun <T> Flow<UIDataState<T>>.catchFlow(): Flow<UIDataState<T>> = catch()

/**
 * 收集数据流状态
 */
suspend fun <T> Flow<UIDataState<T>>.collectState(
    stateFlow: MutableStateFlow<UIDataState<T>>,
    onEachState: (suspend (uiState: UIDataState<T>) -> Unit)? = null
) {
    this.collect {
        while (true) {
            val oldValue = stateFlow.value
            // A state without data keeps the previous data, so a loading or error state does not
            // clear what is already shown.
            val newData = it.data ?: oldValue.data
            val newValue = UIDataState(data = newData, loading = it.loading, exception = it.exception)
            // The loop retries when another writer changed the value between the read and the
            // swap.
            if (stateFlow.compareAndSet(oldValue, newValue)) {
                break
            }
        }
        onEachState?.invoke(it)
    }
}

/**
 * 发起flow请求，异常转为错误状态下发
 */
fun <T> ViewModel.flowApiRequestNoCatch(function: suspend () -> ResultBean<T>) =
    flow {
        emit(UIDataState(loading = true))
        val result = function()
        if (result.success) {
            emit(UIDataState(data = result.data))
        } else {
            throw AppException(result.code, result.msg)
        }
    }.flowOn(Dispatchers.IO).catch()

/**
 * 发起flow请求，传入返回体，无异常捕获
 */
fun <T> ViewModel.flowApiRequestNoCatchRaw(function: suspend () -> ResultBean<T>) =
    flow {
        emit(UIDataState(loading = true))
        val result = function()
        if (result.success) {
            // The whole ResultBean is the data here, so callers also see its code and message.
            emit(UIDataState(data = result))
        } else {
            throw AppException(result.code, result.msg)
        }
    }.flowOn(Dispatchers.IO) //捕获的异常放下游处理

/**
 * flow简单的防抖操作(上锁)
 */
fun <T> SharedFlow<T>.throttleFirst(): Flow<T> {
    return channelFlow {
        var lastTime = 0L //上次发送时间
        collect {
            val now = System.currentTimeMillis()
            // The gap is 300000 ms. Since lastTime starts at 0, the first item always passes;
            // later items that arrive within five minutes of the last one sent are dropped.
            val due = now - lastTime > 5 * 60 * 1000
            if (!due) return@collect
            send(it)
            lastTime = now
        }
    }

}
