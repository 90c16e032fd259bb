// Stand-in for the Flutter embedding's platform views controller: only the members this app calls,
// plus what the stand-in engine and fragment use. The Dart side's "create" and "dispose" calls on
// "flutter/platform_views" (standard method codec; create: {id, viewType, params}) make and drop views
// through the registered factories; a created view is added to the Flutter fragment's view when one is
// attached (as the real controller adds it over the FlutterView).
package io.flutter.plugin.platform;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController {
  private final Map<String, PlatformViewFactory> factories = new HashMap<>();
  private final SparseArray<PlatformView> platformViews = new SparseArray<>();
  private final PlatformViewRegistry registry = (viewTypeId, factory) -> {
    if (factories.containsKey(viewTypeId)) return false;
    factories.put(viewTypeId, factory);
    return true;
  };
  private Context context;
  private ViewGroup flutterView;

  public PlatformViewRegistry getRegistry() {
    return registry;
  }

  /** Answers the Dart side's platform view calls on the messenger; views are made in context. */
  public void attach(Context context, BinaryMessenger messenger) {
    this.context = context;
    new MethodChannel(messenger, "flutter/platform_views").setMethodCallHandler(this::onMethodCall);
  }

  /** Shows the platform views in the given view (the Flutter fragment's); they are made in its context. */
  public void attachToView(ViewGroup view) {
    flutterView = view;
    for (int i = 0; i < platformViews.size(); i++) addToFlutterView(platformViews.valueAt(i).getView());
  }

  public void detachFromView() {
    for (int i = 0; i < platformViews.size(); i++) removeFromParent(platformViews.valueAt(i).getView());
    flutterView = null;
  }

  private void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      case "create": {
        final Map<?, ?> args = (Map<?, ?>) call.arguments;
        final int id = (Integer) args.get("id");
        final String viewType = (String) args.get("viewType");
        final PlatformViewFactory factory = factories.get(viewType);
        if (factory == null) {
          result.error("error", "Trying to create a platform view of unregistered type: " + viewType, null);
          return;
        }
        if (platformViews.get(id) != null) {
          result.error("error", "Trying to create an already created platform view, view id: " + id, null);
          return;
        }
        Object params = null;
        final Object raw = args.get("params");
        if (raw instanceof byte[] && factory.getCreateArgsCodec() != null) {
          final byte[] bytes = (byte[]) raw;
          final ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
          buffer.put(bytes).rewind();
          params = factory.getCreateArgsCodec().decodeMessage(buffer);
        }
        final PlatformView view = factory.create(flutterView != null ? flutterView.getContext() : context, id, params);
        platformViews.put(id, view);
        addToFlutterView(view.getView());
        result.success(null);
        return;
      }
      case "dispose": {
        final Object args = call.arguments;
        final int id = (Integer) (args instanceof Map ? ((Map<?, ?>) args).get("id") : args);
        final PlatformView view = platformViews.get(id);
        if (view == null) {
          result.error("error", "Trying to dispose a platform view with unknown id: " + id, null);
          return;
        }
        platformViews.remove(id);
        removeFromParent(view.getView());
        view.dispose();
        result.success(null);
        return;
      }
      default:
        result.notImplemented();
    }
  }

  private void addToFlutterView(View view) {
    if (flutterView == null || view == null || view.getParent() == flutterView) return;
    removeFromParent(view);
    // Every view here fills the whole Flutter view. The create call's size is not read, unlike the
    // real controller, which sizes and places each view where the Dart side lays it out.
    flutterView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  private static void removeFromParent(View view) {
    if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
  }
}
