// Stand-in for the Flutter embedding's engine cache: only the members this app calls.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineCache {
  private static FlutterEngineCache instance;
  private final Map<String, FlutterEngine> cachedEngines = new HashMap<>();

  public static FlutterEngineCache getInstance() {
    if (instance == null) instance = new FlutterEngineCache();
    return instance;
  }

  public FlutterEngine get(String engineId) {
    return cachedEngines.get(engineId);
  }

  public void put(String engineId, FlutterEngine engine) {
    if (engine != null) cachedEngines.put(engineId, engine);
    else cachedEngines.remove(engineId);
  }
}
