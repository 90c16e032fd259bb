// Stand-in for the Flutter embedding's navigation channel: only the members this app calls.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

/** The "flutter/navigation" channel: tells the Dart side's navigator which route to show. */
public class NavigationChannel {
  public final MethodChannel channel;

  public NavigationChannel(DartExecutor dartExecutor) {
    channel = new MethodChannel(dartExecutor.getBinaryMessenger(), "flutter/navigation");
  }

  public void pushRoute(String route) {
    channel.invokeMethod("pushRoute", route);
  }
}
