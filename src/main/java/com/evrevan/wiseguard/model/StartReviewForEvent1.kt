package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.ext.flowApiRequestNoCatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine body that runs the review request as a flow and pushes each state into the model.
 */
internal class StartReviewForEvent1(
        val startTime: Long,
        val endTime: Long,
        val model: GuardPlayModel,
        val `$eventCode`: Int?,
        val channelNo: Long?,
        val deviceSn: String,
        val eventType: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<Any?>, Any?> {
    var label = 0

    override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Any?>): Any? {
        // create copies the captured fields, so each launch runs its own state machine from label
        // 0.
        return (create(p1, p2) as StartReviewForEvent1).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StartReviewForEvent1(
                this.startTime,
                this.endTime,
                model,
                this.`$eventCode`,
                channelNo,
                deviceSn,
            eventType,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val t = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                // The request lambda gets a null completion; it is later invoked with its own
                // continuation.
                val flowApiRequestNoCatch: Flow<*> = flowApiRequestNoCatch<String>(
                        model,
                    StartReviewForEvent11(
                            startTime,
                            endTime, model,
                            `$eventCode`,
                            channelNo,
                            deviceSn,
                            eventType,
                        null
                    )
                )
                val startReviewForEvent =
                        StartReviewForEvent12(
                                model
                        )
                // Set before collect so resuming after suspension enters state 1 instead of
                // rerunning the request.
                label = 1
                val collect = flowApiRequestNoCatch.collect(startReviewForEvent, this)
                // Returns Unit once collection finishes without suspending; collection ends when
                // the flow completes.
                return if (collect == t) t else kotlin.Unit
            }
            1 -> {
                // Rethrows any failure from collection; exceptions from the flow are not caught
                // here.
                ResultKt.throwOnFailure(`$result`)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
