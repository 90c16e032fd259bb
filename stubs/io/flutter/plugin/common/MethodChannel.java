// Stand-in for the Flutter embedding's method channel: only the members this app calls.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Calls a method on the Dart side of a named channel, encoded as the standard method codec does. */
public class MethodChannel {
  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void invokeMethod(String method, Object arguments) {
    invokeMethod(method, arguments, null);
  }

  /** Sends the call (the method name, then the arguments); the callback gets the Dart side's envelope. */
  public void invokeMethod(final String method, final Object arguments, final Result callback) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    new StandardMessageCodec() {
      {
        writeValue(stream, method);
        writeValue(stream, arguments);
      }
    };
    ByteBuffer message = ByteBuffer.allocateDirect(stream.size()).order(ByteOrder.nativeOrder());
    message.put(stream.toByteArray());
    messenger.send(name, message, callback == null ? null : reply -> {
      if (reply == null) {
        callback.notImplemented();
        return;
      }
      reply.order(ByteOrder.nativeOrder());
      byte flag = reply.get();
      Object value = new StandardMessageCodec().decodeMessage(reply.slice().order(ByteOrder.nativeOrder()));
      if (flag == 0) callback.success(value);
      else callback.error(String.valueOf(value), null, null);
    });
  }

  /** The Dart side's answer to a call. */
  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }
}
