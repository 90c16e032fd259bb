package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.UIDataState
import kotlinx.coroutines.flow.FlowCollector

class GuardPlayModelSendDeviceCommand1_2(
    private val identifier: String,
    private val model: GuardPlayModel,
    private val params: Map<String, Any?>
) : FlowCollector<UIDataState<Any?>> {

    override suspend fun emit(value: UIDataState<Any?>) {

        if (value.exception == null) {
            if (identifier == "AlarmControl") {
                // Only a successful "AlarmControl" command touches loadingState; it becomes true
                // only when params["action"] equals the Int 1, so any other value or type clears
                // it.
                model.loadingState.value = params["action"] == 1
            }
        }
        // Any failure is forwarded as its message, which may be null.
        value.exception?.let { model.sharedEvents.emit(it.message) }
    }
}
