// Stand-in for the Flutter embedding's standard method codec: a method call is the method name and
// the arguments written one after the other with the standard message codec; a reply is a byte 0 and
// the result, or a byte 1 and the error code, message and details.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StandardMethodCodec implements MethodCodec {
  public static final StandardMethodCodec INSTANCE = new StandardMethodCodec(new StandardMessageCodec());
  private final StandardMessageCodec messageCodec;

  public StandardMethodCodec(StandardMessageCodec messageCodec) {
    this.messageCodec = messageCodec;
  }

  @Override
  public ByteBuffer encodeMethodCall(MethodCall methodCall) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    messageCodec.writeValue(stream, methodCall.method);
    messageCodec.writeValue(stream, methodCall.arguments);
    return bufferOf(stream);
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer methodCall) {
    methodCall.order(ByteOrder.LITTLE_ENDIAN);
    final Object method = messageCodec.readValue(methodCall);
    final Object arguments = messageCodec.readValue(methodCall);
    if (method instanceof String && !methodCall.hasRemaining()) return new MethodCall((String) method, arguments);
    throw new IllegalArgumentException("Method call corrupted");
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    stream.write(0);
    messageCodec.writeValue(stream, result);
    return bufferOf(stream);
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    stream.write(1);
    messageCodec.writeValue(stream, errorCode);
    messageCodec.writeValue(stream, errorMessage);
    // Error details are written exactly as passed in this stub, whereas Flutter's codec writes the
    // stack trace string in place of a Throwable passed as details.
    messageCodec.writeValue(stream, errorDetails);
    return bufferOf(stream);
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    envelope.order(ByteOrder.LITTLE_ENDIAN);
    final byte flag = envelope.get();
    if (flag == 0) {
      final Object result = messageCodec.readValue(envelope);
      if (!envelope.hasRemaining()) return result;
    } else if (flag == 1) {
      final Object code = messageCodec.readValue(envelope);
      final Object message = messageCodec.readValue(envelope);
      final Object details = messageCodec.readValue(envelope);
      if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
        throw new FlutterException((String) code, (String) message, details);
      }
    }
    throw new IllegalArgumentException("Envelope corrupted");
  }

  private static ByteBuffer bufferOf(ByteArrayOutputStream stream) {
    final ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
    buffer.put(stream.toByteArray());
    return buffer;
  }
}
