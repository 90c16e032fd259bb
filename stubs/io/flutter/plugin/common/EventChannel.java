// Stand-in for the Flutter embedding's event channel: only the members this app calls (the sink type
// that FlutterBridge keeps; nothing compiled yet opens the channel or pushes events through a sink).
package io.flutter.plugin.common;

public final class EventChannel {
  /** Where native code pushes events for the Dart stream that listens on the channel. */
  public interface EventSink {
  }
}
