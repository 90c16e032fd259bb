package com.evrevan.wiseguard.model

import com.evrevan.common.mvvm.UIDataState
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.ResultBean
import com.evrevan.wiseguard.bean.request.StartReviewForEventRequest
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs the review request as a flow and pushes each state to [collector], by default into the
 * model's replayEvents. The arguments fill StartReviewForEventRequest.
 */
internal suspend fun startReviewForEventBody(
        startTime: Long,
        endTime: Long,
        model: GuardPlayModel,
        channelId: Int?,
        deviceId: Long?,
        deviceNo: String,
        productKey: String,
        collector: FlowCollector<UIDataState<LiveDataBean>> = ReplayEventsCollector(model)
) {
                // Exceptions from the request are turned into error states, so the collector sees
                // every outcome.
                val flowApiRequestNoCatch = model.flowApiRequestNoCatch {
                    // The model is passed through, so replayMode is read when the request actually
                    // runs, not when this flow is built.
                    requestReviewForEvent(
                            startTime,
                            endTime, model,
                            channelId,
                            deviceId,
                            deviceNo,
                            productKey
                    )
                }
                // This suspends the caller until the flow completes, delivering each state to the
                // collector in order.
                flowApiRequestNoCatch.collect(collector)
}

/**
 * Builds a review request from the arguments and hands it to the API service.
 */
internal suspend fun requestReviewForEvent(
        startTime: Long,
    endTime: Long,
    model: GuardPlayModel, channelId: Int?,
    deviceId: Long?,
    deviceNo: String,
    productKey: String
): ResultBean<LiveDataBean> {
                // Type is 1 when the model's replay mode is CLOUD and 2 otherwise, including when
                // the value is null.
                val type = if (Objects.equals(
                        model.replayMode.value,
                        ReplayMode.CLOUD
                    )
                ) StartReviewForEventRequest.SEARCH_MODE_CLOUD else StartReviewForEventRequest.SEARCH_MODE_LOCAL
                // The argument order must match the constructor. Swapping startTime and endTime
                // still compiles because both are Long.
                val startReviewForEventRequest =
                    StartReviewForEventRequest(
                        deviceNo,
                        deviceId,
                        productKey,
                        channelId,
                        startTime,
                        endTime,
                        type
                    )
                // The response is returned as-is. Failures become error states in the wrapping
                // flow.
                return apiService().startReviewForEvent(startReviewForEventRequest)
}

/**
 * Forwards every collected state into the model's replayEvents.
 */
internal class ReplayEventsCollector(
        private val model: GuardPlayModel
) : FlowCollector<UIDataState<LiveDataBean>> {
    /**
     * Suspends while replayEvents applies backpressure.
     */
    override suspend fun emit(value: UIDataState<LiveDataBean>) {
        // Every state, failures included, is forwarded without filtering, so consumers must tell
        // them apart.
        model.replayEvents.emit(value)
    }
}
