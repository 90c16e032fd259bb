// Stand-in for the Flutter embedding's platform view factory: only the members this app calls.
package io.flutter.plugin.platform;

import android.content.Context;
import io.flutter.plugin.common.MessageCodec;

public abstract class PlatformViewFactory {
  private final MessageCodec<Object> createArgsCodec;

  /** createArgsCodec decodes the creation parameters the Dart side sends; null means none. */
  public PlatformViewFactory(MessageCodec<Object> createArgsCodec) {
    this.createArgsCodec = createArgsCodec;
  }

  /** Creates the view with id viewId for the decoded creation arguments. */
  public abstract PlatformView create(Context context, int viewId, Object args);

  public final MessageCodec<Object> getCreateArgsCodec() {
    return createArgsCodec;
  }
}
