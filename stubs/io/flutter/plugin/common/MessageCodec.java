// Stand-in for the Flutter embedding's message codec: only the members this app calls.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface MessageCodec<T> {
  /** Encodes the message; the bytes end at the returned buffer's position. */
  ByteBuffer encodeMessage(T message);

  /** Decodes the message read from the buffer's position to its limit. */
  T decodeMessage(ByteBuffer message);
}
