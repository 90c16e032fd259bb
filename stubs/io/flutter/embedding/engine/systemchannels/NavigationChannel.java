// Stand-in for the Flutter embedding's navigation system channel: only the members this app calls.
// Calls go to the Dart side on "flutter/navigation" with the JSON method codec.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
  public final MethodChannel channel;

  public NavigationChannel(DartExecutor dartExecutor) {
    channel = new MethodChannel(dartExecutor.getBinaryMessenger(), "flutter/navigation", JSONMethodCodec.INSTANCE);
  }

  /** Asks the Dart side's navigator to push the named route. */
  public void pushRoute(String route) {
    channel.invokeMethod("pushRoute", route, null);
  }

  /** Asks the Dart side's navigator to pop its top route (the system back). */
  public void popRoute() {
    channel.invokeMethod("popRoute", null, null);
  }
}
