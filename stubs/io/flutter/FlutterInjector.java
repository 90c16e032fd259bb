// Stand-in for the Flutter embedding (not served by the registry): only the members this app calls.
// The engine here runs no Dart; what the Dart side would send arrives through the stand-in messenger.
package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterInjector {
  private static FlutterInjector instance;
  private final FlutterLoader flutterLoader = new FlutterLoader();

  public static FlutterInjector instance() {
    if (instance == null) instance = new FlutterInjector();
    return instance;
  }

  public FlutterLoader flutterLoader() {
    return flutterLoader;
  }
}
