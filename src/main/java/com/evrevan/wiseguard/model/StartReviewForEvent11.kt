package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.getHttpRequestManger
import com.evrevan.wiseguard.api.apiService
import com.evrevan.wiseguard.bean.request.StartReviewForEventRequest
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * Suspend lambda that builds a review request from the captured fields and hands it to the API
 * service.
 */
internal class StartReviewForEvent11(
        val startTime: Long,
    val endTime: Long,
    val model: GuardPlayModel, val `$eventCode`: Int?,
    val channelNo: Long?,
    val deviceSn: String,
    val eventType: String,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>?, Any?> {
    var label = 0

    override operator fun invoke(p1: Continuation<Any?>?): Any? {
        // Copies every captured field into a new instance bound to p1, so each call starts from
        // label 0.
        return StartReviewForEvent11(
            this.startTime,
            this.endTime,
            model,
            this.`$eventCode`,
            channelNo,
            deviceSn,
            this.eventType,
            p1
        ).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val t = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                val httpRequestManger = getHttpRequestManger()
                val startLong = this.startTime
                val endLong = this.endTime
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
                // Label must be 1 before the call, so a resume after suspension lands in state 1.
                label = 1
                val asyncObjectCall = apiService().startReviewForEvent(startReviewForEventRequest, this)
                // Either suspends, or returns the service result directly when it completed
                // without suspending.
                return if (asyncObjectCall == t) t else asyncObjectCall
            }
            1 -> {
                // On resume, a failed result is rethrown here; otherwise the response is returned
                // as is.
                ResultKt.throwOnFailure(`$result`)
                return `$result`
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
