package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.getHttpRequestManger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * Suspend lambda whose only path ends in an exception.
 */
internal class UploadPicture1 : SuspendLambda(0, null),
    Function1<Continuation<Any?>?, Any?> {
    init {
        // Construction always fails.
        throw NullPointerException()
    }

    override operator fun invoke(p1: Continuation<Any?>?): Any? {
        return UploadPicture1().invokeSuspend(Unit)
    }

    /**
     * With no label there is a single state; it rethrows a failed result, then always throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val t = COROUTINE_SUSPENDED
        ResultKt.throwOnFailure(result)
        getHttpRequestManger()
        throw NullPointerException()
    }
}
