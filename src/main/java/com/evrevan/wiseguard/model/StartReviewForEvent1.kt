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
 * model's replayEvents. The arguments fill StartReviewForEventRequest in its order: [deviceSn] is
 * the device number, [channelNo] the device id, [eventType] the product key and [$eventCode] the
 * channel.
 */
internal suspend fun startReviewForEvent1(
        startTime: Long,
        endTime: Long,
        model: GuardPlayModel,
        `$eventCode`: Int?,
        channelNo: Long?,
        deviceSn: String,
        eventType: String,
        collector: FlowCollector<UIDataState<LiveDataBean>> = StartReviewForEvent12(model)
) {
                // Exceptions from the request are turned into error states, so the collector sees
                // every outcome.
                val flowApiRequestNoCatch = model.flowApiRequestNoCatch {
                    startReviewForEvent11(
                            startTime,
                            endTime, model,
                            `$eventCode`,
                            channelNo,
                            deviceSn,
                            eventType
                    )
                }
                flowApiRequestNoCatch.collect(collector)
}

/**
 * Builds a review request from the arguments and hands it to the API service.
 */
internal suspend fun startReviewForEvent11(
        startTime: Long,
    endTime: Long,
    model: GuardPlayModel, `$eventCode`: Int?,
    channelNo: Long?,
    deviceSn: String,
    eventType: String
): ResultBean<LiveDataBean> {
                val startLong = startTime
                val endLong = endTime
                // Type is 1 when the model's replay mode is CLOUD and 2 otherwise, including when
                // the value is null.
                val type = if (Objects.equals(
                        model.replayMode.value,
                        ReplayMode.CLOUD
                    )
                ) 1 else 2
                val startReviewForEventRequest =
                    StartReviewForEventRequest(
                        deviceSn,
                        channelNo,
                        eventType,
                        `$eventCode`,
                        startLong,
                        endLong,
                        type
                    )
                return apiService().startReviewForEvent(startReviewForEventRequest)
}

/**
 * Forwards every collected state into the model's replayEvents.
 */
internal class StartReviewForEvent12(
        private val model: GuardPlayModel
) : FlowCollector<UIDataState<LiveDataBean>> {
    /**
     * Suspends while replayEvents applies backpressure.
     */
    override suspend fun emit(value: UIDataState<LiveDataBean>) {
        model.replayEvents.emit(value)
    }
}
