// Stand-in for the Flutter embedding's JSON method codec (the navigation channel's): UTF-8 JSON, a
// call is {"method": name, "args": arguments}, a reply is [result] or [code, message, details].
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JSONMethodCodec implements MethodCodec {
  public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

  private JSONMethodCodec() {}

  @Override
  public ByteBuffer encodeMethodCall(MethodCall methodCall) {
    try {
      final JSONObject map = new JSONObject();
      map.put("method", methodCall.method);
      map.put("args", JSONObject.wrap(methodCall.arguments));
      return encode(map);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer message) {
    try {
      final Object json = decode(message);
      if (json instanceof JSONObject) {
        final JSONObject map = (JSONObject) json;
        final Object args = map.opt("args");
        return new MethodCall(map.getString("method"), args == JSONObject.NULL ? null : args);
      }
      throw new IllegalArgumentException("Invalid method call: " + json);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    return encode(new JSONArray().put(JSONObject.wrap(result)));
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    return encode(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage)).put(JSONObject.wrap(errorDetails)));
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    try {
      final Object json = decode(envelope);
      if (json instanceof JSONArray) {
        final JSONArray array = (JSONArray) json;
        if (array.length() == 1) return array.isNull(0) ? null : array.get(0);
        if (array.length() == 3 && array.get(0) instanceof String) {
          throw new FlutterException(array.getString(0), array.isNull(1) ? null : array.getString(1),
              array.isNull(2) ? null : array.get(2));
        }
      }
      throw new IllegalArgumentException("Invalid envelope: " + json);
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  private static ByteBuffer encode(Object json) {
    final byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
    final ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    return buffer;
  }

  /**
   * A null message throws NullPointerException here, and text after the first JSON value is
   * ignored; the library's JSON codec decodes a null message as null and rejects trailing text as
   * invalid JSON.
   */
  private static Object decode(ByteBuffer message) throws JSONException {
    final byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
  }
}
