// Stand-in for the Flutter embedding's loader: only the members this app calls.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
  /** Where the Dart bundle would live in the APK's assets; nothing is loaded from it here. */
  public String findAppBundlePath() {
    return "flutter_assets";
  }
}
