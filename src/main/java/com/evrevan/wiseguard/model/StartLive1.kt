package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.getHttpRequestManger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * Suspend lambda driven by label; state 0 always throws, so no value is ever produced.
 */
internal class StartLive1 : SuspendLambda(0, null), Function1<Continuation<Any?>?, Any?> {
    var label = 0

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override operator fun invoke(p1: Continuation<Any?>?): Any? {
        // A new instance per call keeps label at 0; the passed continuation is not used.
        return StartLive1().invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val t = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                getHttpRequestManger()
                label = 1
                // Label is set to 1 before the throw, but the instance is not reused.
                throw NullPointerException()
            }
            1 -> {
                ResultKt.throwOnFailure(`$result`)
                return `$result`
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
