/*
 * Shows each emitted string as a toast through ToastUtils; one stateless instance is shared.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.common.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

object ToastCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        ToastUtils.show(value)
    }
}
