// Stand-in for the Flutter embedding's plugin registry of an engine: only the members this app calls.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import java.util.HashMap;
import java.util.Map;

class FlutterEngineConnectionRegistry implements PluginRegistry {
  private static final String TAG = "FlutterEngineCxnRegstry";
  private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new HashMap<>();
  private final FlutterEngine flutterEngine;
  private final Context appContext;

  FlutterEngineConnectionRegistry(Context appContext, FlutterEngine flutterEngine) {
    this.appContext = appContext;
    this.flutterEngine = flutterEngine;
  }

  /** Attaches the plugin to the engine's messenger; a second plugin of the same class is ignored. */
  @Override
  public void add(FlutterPlugin plugin) {
    if (plugins.containsKey(plugin.getClass())) {
      Log.w(TAG, "Attempted to register plugin (" + plugin + ") but it was already registered with this FlutterEngine (" + flutterEngine + ").");
      return;
    }
    plugins.put(plugin.getClass(), plugin);
    plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(
        appContext, flutterEngine.getDartExecutor().getBinaryMessenger()));
  }
}
