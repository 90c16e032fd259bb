// Stand-in for the Flutter embedding's binary messenger: only the members this app calls.
// Messages are the bytes before the buffer's position, as Flutter's senders hand them over.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
  /** Sends a message to the Dart side on the channel; the reply, if any, comes to the callback. */
  void send(String channel, ByteBuffer message, BinaryReply callback);

  /** Registers the handler for messages from Dart on the channel; null removes it. */
  void setMessageHandler(String channel, BinaryMessageHandler handler);

  interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
  }

  interface BinaryReply {
    /** Sends the reply (the bytes before its position, or null for an empty reply). */
    void reply(ByteBuffer reply);
  }
}
