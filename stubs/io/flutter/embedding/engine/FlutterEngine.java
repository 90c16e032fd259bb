// Stand-in for the Flutter embedding's engine: only the members this app calls. It runs no Dart.
// As the real engine does, its constructor registers the app's plugins through the Flutter tool's
// generated io.flutter.plugins.GeneratedPluginRegistrant, found by reflection.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import java.lang.reflect.Method;

public class FlutterEngine {
  private static final String TAG = "FlutterEngine";
  private final DartExecutor dartExecutor = new DartExecutor();
  private final FlutterEngineConnectionRegistry pluginRegistry;
  private final NavigationChannel navigationChannel = new NavigationChannel(dartExecutor);
  private final PlatformViewsController platformViewsController = new PlatformViewsController();

  /**
   * Unlike the real engine, this constructor loads no native library and does not initialize the
   * FlutterInjector loader.
   */
  public FlutterEngine(Context context) {
    platformViewsController.attach(context.getApplicationContext(), dartExecutor.getBinaryMessenger());
    pluginRegistry = new FlutterEngineConnectionRegistry(context.getApplicationContext(), this);
    registerGeneratedPlugins();
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  /** The plugins attached to this engine. */
  public PluginRegistry getPlugins() {
    return pluginRegistry;
  }

  /** The system channel of the Dart side's navigator (routes). */
  public NavigationChannel getNavigationChannel() {
    return navigationChannel;
  }

  /** The platform views (Android views inside the Flutter UI) of this engine. */
  public PlatformViewsController getPlatformViewsController() {
    return platformViewsController;
  }

  private void registerGeneratedPlugins() {
    try {
      Class<?> registrant = Class.forName("io.flutter.plugins.GeneratedPluginRegistrant");
      Method registerWith = registrant.getDeclaredMethod("registerWith", FlutterEngine.class);
      registerWith.invoke(null, this);
    } catch (Exception e) {
      Log.e(TAG, "Tried to automatically register plugins with FlutterEngine (" + this
          + ") but could not find or invoke the GeneratedPluginRegistrant.", e);
    }
  }
}
