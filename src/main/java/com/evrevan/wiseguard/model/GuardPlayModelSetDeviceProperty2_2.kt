package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.UIDataState
import kotlinx.coroutines.flow.FlowCollector

class GuardPlayModelSetDeviceProperty2_2(
    private val model: GuardPlayModel,
    private val originalState: UIDataState<Map<String, Any?>>,
    private val deviceNo: String,
    private val deviceId: Long?,
    private val productKey: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Unchecked cast; a non-UIDataState item throws ClassCastException.
        handleState(value as UIDataState<Any?>)
    }

    private suspend fun handleState(state: UIDataState<Any?>) {
        // Success does nothing, leaving the optimistic value already shown.
        state.exception?.let {
            //失败回滚
            model.propertyState.value = originalState
            model.sharedEvents.emit(it.message)

            // After restoring the earlier state, a fresh fetch resyncs with the device; order
            // matters so the fetch result replaces the rollback.
            model.fetchDeviceProperty(deviceId, deviceNo, productKey)
        }
    }
}
