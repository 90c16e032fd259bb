/*
 * Turns a Kotlin Result from a native call into a Pigeon reply on a Flutter message channel. A
 * failure goes back through wrapError; a success goes back as a one-element list holding the
 * Boolean value.
 */
package com.evrevan.wiseguard.flutter;

import io.flutter.plugin.common.BasicMessageChannel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PigeonReplyHandler implements Function1 {
    public final int type;
    /**
     * Receives exactly one reply for each invoke call, either the wrapped error or the value list.
     */
    public final BasicMessageChannel.Reply reply;

    public PigeonReplyHandler(BasicMessageChannel.Reply reply, int type) {
        this.type = type;
        this.reply = reply;
    }

    @Override
    public final Object invoke(Object result) {
        // Both branches run the same code, so type has no effect on the reply sent.
        switch (this.type) {
            case 0:
                // The value is the Boolean on success; the error is read from the same Result.
                Object value = FlutterBridgePigeonUtils.resultValue(result);
                Throwable error = FlutterBridgePigeonUtils.resultError(result);
                if (error != null) {
                    this.reply.reply(FlutterBridgePigeonUtils.wrapError(error));
                } else {
                    // The success value must be a Boolean or null; any other type throws
                    // ClassCastException here, and a Failure value is sent as null.
                    this.reply.reply(CollectionsKt.listOf((Boolean) (value instanceof Result.Failure ? null : value)));
                }
                // Unit is returned because, as a Function1, the handler must return an Object even
                // though its only effect is the reply.
                return Unit.INSTANCE;
            default:
                Object value2 = FlutterBridgePigeonUtils.resultValue(result);
                Throwable error2 = FlutterBridgePigeonUtils.resultError(result);
                if (error2 != null) {
                    this.reply.reply(FlutterBridgePigeonUtils.wrapError(error2));
                } else {
                    this.reply.reply(CollectionsKt.listOf((Boolean) (value2 instanceof Result.Failure ? null : value2)));
                }
                return Unit.INSTANCE;
        }
    }
}
