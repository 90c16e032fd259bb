package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.getHttpRequestManger
import java.util.HashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * Suspend lambda that sends the captured map to takeSnapShotAndRecord and yields its result.
 */
internal class TakeSnapShotAndRecord1(
    val `$map`: HashMap<String, Any>,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Continuation<Any?>?, Any?> {
    var label = 0

    override operator fun invoke(p1: Continuation<Any?>?): Any? {
        // A fresh instance bound to p1 shares the same map, so changes to the map before the call
        // reach the request.
        return TakeSnapShotAndRecord1(`$map`, p1).invokeSuspend(
            Unit
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val t = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val httpRequestManger = getHttpRequestManger()
                // Set before the call so resumption returns the result from state 1.
                label = 1
                val asyncStringCall =
                    httpRequestManger.takeSnapShotAndRecord(
                        `$map`,
                        this
                    )
                if (asyncStringCall == t) t else asyncStringCall
            }
            1 -> {
                // A failed response is rethrown here; otherwise the result passes through
                // unchanged.
                ResultKt.throwOnFailure(result)
                result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
