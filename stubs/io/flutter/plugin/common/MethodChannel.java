// Stand-in for the Flutter embedding's method channel: only the members this app calls.
package io.flutter.plugin.common;

import android.util.Log;
import java.nio.ByteBuffer;

public class MethodChannel {
  private static final String TAG = "MethodChannel#";
  private final BinaryMessenger messenger;
  private final String name;
  private final MethodCodec codec;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this(messenger, name, StandardMethodCodec.INSTANCE);
  }

  public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  /** Calls the method on the Dart side; its answer, if a callback is given, goes to the callback. */
  public void invokeMethod(String method, Object arguments, final Result callback) {
    messenger.send(name, codec.encodeMethodCall(new MethodCall(method, arguments)),
        callback == null ? null : reply -> {
          try {
            if (reply == null) {
              callback.notImplemented();
            } else {
              try {
                callback.success(codec.decodeEnvelope(reply));
              } catch (FlutterException e) {
                callback.error(e.code, e.getMessage(), e.details);
              }
            }
          } catch (RuntimeException e) {
            Log.e(TAG + name, "Failed to handle method call result", e);
          }
        });
  }

  /** Registers the handler for this channel's method calls from Dart; null removes it. */
  public void setMethodCallHandler(final MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      final MethodCall call = codec.decodeMethodCall(message);
      try {
        handler.onMethodCall(call, new Result() {
          @Override
          public void success(Object result) {
            reply.reply(codec.encodeSuccessEnvelope(result));
          }

          @Override
          public void error(String errorCode, String errorMessage, Object errorDetails) {
            reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
          }

          @Override
          public void notImplemented() {
            reply.reply(null);
          }
        });
      } catch (RuntimeException e) {
        Log.e(TAG + name, "Failed to handle method call", e);
        // This error envelope carries no stack trace; the library's channel sends the exception's
        // stack trace with it through encodeErrorEnvelopeWithStacktrace.
        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    });
  }

  /** The answer to one method call. */
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }
}
