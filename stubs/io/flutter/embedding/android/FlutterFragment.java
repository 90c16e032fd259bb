// Stand-in for the Flutter embedding's FlutterFragment: only the members this app calls. The Dart UI is
// absent: the fragment shows an empty FrameLayout in place of the FlutterView (with the engine's platform
// views inside it), attached to the engine cached under the builder's id. The calls the host activity
// forwards reach the engine as the real fragment's delegate passes them: back pops the Dart route,
// a memory trim is a memory pressure message on "flutter/system"; activity results, permission results,
// post-resume and the leave hint go to the engine's activity-aware plugins, of which this app has none.
package io.flutter.embedding.android;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FlutterFragment extends Fragment implements ComponentCallbacks2 {
  private static final String TAG = "FlutterFragment";
  protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
  protected static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";
  protected static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";

  private FlutterEngine flutterEngine;
  private FrameLayout flutterView;

  public FlutterFragment() {
    setArguments(new Bundle());
  }

  /** A builder of a fragment that shows the engine cached under engineId. */
  public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
    return new CachedEngineFragmentBuilder(engineId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    final String engineId = requireArguments().getString(ARG_CACHED_ENGINE_ID);
    flutterEngine = FlutterEngineCache.getInstance().get(engineId);
    if (flutterEngine == null) {
      throw new IllegalStateException(
          "The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    flutterView = new FrameLayout(requireContext());
    flutterEngine.getPlatformViewsController().attachToView(flutterView);
    return flutterView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    flutterEngine.getPlatformViewsController().detachFromView();
    flutterView = null;
  }

  /** The engine this fragment shows (null before it attaches). */
  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  /** The system back: the Dart side's navigator pops its top route. */
  public void onBackPressed() {
    if (flutterEngine != null) flutterEngine.getNavigationChannel().popRoute();
    else Log.w(TAG, "onBackPressed() invoked before FlutterFragment was attached to an Activity.");
  }

  public void onPostResume() {
    Log.v(TAG, "onPostResume(): no activity-aware plugin to forward to");
  }

  public void onUserLeaveHint() {
    Log.v(TAG, "onUserLeaveHint(): no activity-aware plugin to forward to");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Log.v(TAG, "onActivityResult(" + requestCode + ", " + resultCode + "): no activity-aware plugin to forward to");
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Log.v(TAG, "onRequestPermissionsResult(" + requestCode + "): no activity-aware plugin to forward to");
  }

  /** From TRIM_MEMORY_RUNNING_LOW up, the Dart side is told of memory pressure. */
  @Override
  public void onTrimMemory(int level) {
    if (flutterEngine == null || level < TRIM_MEMORY_RUNNING_LOW) return;
    final byte[] bytes = "{\"type\":\"memoryPressure\"}".getBytes(StandardCharsets.UTF_8);
    final ByteBuffer message = ByteBuffer.allocateDirect(bytes.length);
    message.put(bytes);
    flutterEngine.getDartExecutor().getBinaryMessenger().send("flutter/system", message, null);
  }

  /** Builds a FlutterFragment that shows a cached engine. */
  public static class CachedEngineFragmentBuilder {
    private final String engineId;
    private boolean destroyEngineWithFragment = false;
    private RenderMode renderMode = RenderMode.surface;

    private CachedEngineFragmentBuilder(String engineId) {
      this.engineId = engineId;
    }

    /** Whether the engine is destroyed with the fragment (false: the cached engine outlives it). */
    public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroyEngineWithFragment) {
      this.destroyEngineWithFragment = destroyEngineWithFragment;
      return this;
    }

    public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
      this.renderMode = renderMode;
      return this;
    }

    /**
     * The destroy flag and render mode are stored but never read here; the real fragment destroys
     * the engine on detach when asked and draws in that render mode.
     */
    @SuppressWarnings("unchecked")
    public <T extends FlutterFragment> T build() {
      final FlutterFragment fragment = new FlutterFragment();
      final Bundle args = fragment.requireArguments();
      args.putString(ARG_CACHED_ENGINE_ID, engineId);
      args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroyEngineWithFragment);
      args.putString(ARG_FLUTTERVIEW_RENDER_MODE, renderMode.name());
      return (T) fragment;
    }
  }
}
