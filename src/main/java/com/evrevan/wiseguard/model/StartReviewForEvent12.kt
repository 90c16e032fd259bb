package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.UIDataState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every collected state into the model's replayEvents.
 */
internal class StartReviewForEvent12(
        private val model: GuardPlayModel
) : FlowCollector<UIDataState<String>> {
    /**
     * Suspends while replayEvents applies backpressure.
     */
    override suspend fun emit(value: UIDataState<String>) {
        model.replayEvents.emit(value)
    }
}
