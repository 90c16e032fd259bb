// Stand-in for the Flutter embedding's platform view: only the members this app's views implement.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
  /** The Android view embedded in the Flutter UI. */
  View getView();

  /** Called when the Dart side disposes the view. */
  void dispose();
}
