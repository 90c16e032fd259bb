// Stand-in for the Flutter embedding's event channel: only the members this app calls. The Dart
// stream's "listen" and "cancel" method calls (standard method codec) reach the stream handler, which
// gets the stream's sink (nothing in the app pushes events through it, so it holds no members).
package io.flutter.plugin.common;

import android.util.Log;

public final class EventChannel {
  private static final String TAG = "EventChannel#";
  private final BinaryMessenger messenger;
  private final String name;
  private final MethodCodec codec = StandardMethodCodec.INSTANCE;

  public EventChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  /** Registers the handler of the Dart side's listen and cancel; null removes it. */
  public void setStreamHandler(final StreamHandler handler) {
    messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
      final MethodCall call = codec.decodeMethodCall(message);
      try {
        if (call.method.equals("listen")) {
          handler.onListen(call.arguments, new EventSink() {});
          reply.reply(codec.encodeSuccessEnvelope(null));
        } else if (call.method.equals("cancel")) {
          // Cancel reaches the handler here even without an earlier listen; Flutter replies with
          // an error instead.
          handler.onCancel(call.arguments);
          reply.reply(codec.encodeSuccessEnvelope(null));
        } else {
          reply.reply(null);
        }
      } catch (RuntimeException e) {
        Log.e(TAG + name, "Failed to " + call.method + " event stream", e);
        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    });
  }

  /** What the Dart stream's listen and cancel reach. */
  public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
  }

  /** Where native code pushes events for the Dart stream that listens on the channel. */
  public interface EventSink {
  }
}
