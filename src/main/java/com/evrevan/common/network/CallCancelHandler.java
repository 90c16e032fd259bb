/*
 * A Kotlin Function1 that links a CompletableDeferred with a Retrofit Call, so cancelling the
 * deferred also cancels the request. invoke ignores its argument, checks the deferred's own state
 * and returns Unit.
 */
package com.evrevan.common.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;

import retrofit2.Call;

// Cancels the call once the deferred has been cancelled.
public final class CallCancelHandler implements Function1 {
  /**
   * Selects a branch in invoke; 0 and every other value run the same check.
   */
  public final int kind;

  public final CompletableDeferred deferred;
  public final Call call;

  public CallCancelHandler(CompletableDeferred deferred, Call call, int kind) {
    this.kind = kind;
    this.deferred = deferred;
    this.call = call;
  }

  @Override
  public final Object invoke(final Object obj) {
    switch (this.kind) {
      default:
        // A deferred that finished normally or with an error leaves the call untouched; only the
        // cancelled state leads to cancel.
        if (this.deferred.isCancelled()) {
          this.call.cancel();
        }
        return Unit.INSTANCE;
      case 0:
        if (this.deferred.isCancelled()) {
          this.call.cancel();
        }
        return Unit.INSTANCE;
    }
  }
}
