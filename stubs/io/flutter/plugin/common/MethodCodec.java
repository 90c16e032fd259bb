// Stand-in for the Flutter embedding's method codec: only the members this app's channels use.
// Encoded buffers end at their position, as Flutter's senders hand them over.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MethodCodec {
  ByteBuffer encodeMethodCall(MethodCall methodCall);

  MethodCall decodeMethodCall(ByteBuffer methodCall);

  ByteBuffer encodeSuccessEnvelope(Object result);

  ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

  /** The result of a success envelope; an error envelope throws a {@link FlutterException}. */
  Object decodeEnvelope(ByteBuffer envelope);
}
