// Stand-in for the Flutter embedding's Dart messenger: only the members this app calls, plus the
// Dart side's end, since no Dart runs here. It keeps the handlers that native code registers per
// channel; handleMessageFromDart delivers a message as the Dart side would send it; every message that
// native code sends toward Dart is recorded (getMessagesToDart) and answered with an empty reply,
// unless setReplyFromDart gave the channel an answer.
// A buffer handed in is read as Flutter's senders hand it over (the bytes before its position); a
// buffer handed out is as a receiver gets it (position 0, limit at its end; an empty message is null).
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DartMessenger implements BinaryMessenger {
  private static final String TAG = "DartMessenger";
  private final Map<String, BinaryMessageHandler> messageHandlers = new HashMap<>();
  private final Map<String, byte[]> repliesFromDart = new HashMap<>();
  private final List<Message> messagesToDart = new ArrayList<>();

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    if (handler == null) messageHandlers.remove(channel);
    else messageHandlers.put(channel, handler);
  }

  @Override
  public void send(String channel, ByteBuffer message, BinaryReply callback) {
    messagesToDart.add(new Message(channel, bytesOf(message)));
    // The reply arrives here before send returns; in Flutter it comes later, once the Dart side
    // has answered.
    if (callback != null) callback.reply(received(repliesFromDart.get(channel)));
  }

  /**
   * Delivers a message on the channel as the Dart side would send it; the native handler's reply goes
   * to the reply callback. A channel without a handler, or a handler that throws, answers empty (null).
   */
  public void handleMessageFromDart(String channel, ByteBuffer message, final BinaryReply reply) {
    final BinaryMessageHandler handler = messageHandlers.get(channel);
    if (handler == null) {
      reply.reply(null);
      return;
    }
    try {
      handler.onMessage(received(bytesOf(message)), nativeReply -> reply.reply(received(bytesOf(nativeReply))));
    } catch (Exception e) {
      Log.e(TAG, "Uncaught exception in binary message listener", e);
      reply.reply(null);
    }
  }

  /** Sets what the Dart side answers to messages sent on the channel; null brings back the empty reply. */
  public void setReplyFromDart(String channel, ByteBuffer reply) {
    if (reply == null) repliesFromDart.remove(channel);
    else repliesFromDart.put(channel, bytesOf(reply));
  }

  /** The messages native code has sent toward Dart, oldest first. */
  public List<Message> getMessagesToDart() {
    return Collections.unmodifiableList(messagesToDart);
  }

  /** The channels on which native code has a handler for messages from Dart. */
  public Set<String> getHandlerChannels() {
    return Collections.unmodifiableSet(messageHandlers.keySet());
  }

  private static byte[] bytesOf(ByteBuffer buffer) {
    if (buffer == null) return null;
    final byte[] bytes = new byte[buffer.position()];
    for (int i = 0; i < bytes.length; i++) bytes[i] = buffer.get(i);
    return bytes;
  }

  private static ByteBuffer received(byte[] bytes) {
    if (bytes == null || bytes.length == 0) return null;
    final ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes).rewind();
    return buffer;
  }

  /** A message sent toward Dart: the channel and the message as the Dart side receives it. */
  public static final class Message {
    public final String channel;
    private final byte[] bytes;

    Message(String channel, byte[] bytes) {
      this.channel = channel;
      this.bytes = bytes;
    }

    /** The message as the Dart side receives it (a fresh buffer each time; null when empty). */
    public ByteBuffer getMessage() {
      return received(bytes);
    }
  }
}
