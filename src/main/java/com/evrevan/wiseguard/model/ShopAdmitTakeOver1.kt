package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.getHttpRequestManger
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * Suspend lambda with no parameters and no completion, driven as a two-state machine by label.
 */
internal class ShopAdmitTakeOver1 : SuspendLambda(0, null), Function1<Continuation<Any?>?, Any?> {
    var label = 0

    init {
        // Construction always fails.
        throw NullPointerException()
    }

    /**
     * Each call builds a fresh instance, so label starts at 0 every time; p1 is ignored.
     */
    override operator fun invoke(p1: Continuation<Any?>?): Any? {
        return ShopAdmitTakeOver1().invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        val t = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                val httpRequestManger = getHttpRequestManger()
                this.label = 1
                val gson = Gson()
                // State 0 never returns; it always throws after setting label to 1, so state 1 is
                // unreachable through invoke.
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
