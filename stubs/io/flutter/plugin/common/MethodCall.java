// Stand-in for the Flutter embedding's method call: only the members this app calls.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /** The value under key of the call's map arguments (null when absent or the arguments are null). */
  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    if (arguments == null) return null;
    if (arguments instanceof Map) return (T) ((Map<?, ?>) arguments).get(key);
    // Unlike Flutter, JSONObject arguments throw here.
    throw new ClassCastException();
  }
}
