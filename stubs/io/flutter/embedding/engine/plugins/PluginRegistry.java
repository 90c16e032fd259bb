// Stand-in for the Flutter embedding's plugin registry: only the members this app calls.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
  /** Attaches the plugin to the engine (onAttachedToEngine). */
  void add(FlutterPlugin plugin);
}
