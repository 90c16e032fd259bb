// Stand-in for the Flutter embedding's standard message codec: only the members this app calls.
// It writes and reads Flutter's standard binary encoding (the one Dart's StandardMessageCodec speaks):
// a type byte per value, sizes in 1, 3 or 5 bytes, little-endian numbers, and 4/8-byte alignment of
// array and double payloads. Subclasses (Pigeon codecs) add their own types above 128 by overriding
// writeValue and readValueOfType.
package io.flutter.plugin.common;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandardMessageCodec implements MessageCodec<Object> {
  private static final byte NULL = 0;
  private static final byte TRUE = 1;
  private static final byte FALSE = 2;
  private static final byte INT = 3;
  private static final byte LONG = 4;
  private static final byte BIGINT = 5;
  private static final byte DOUBLE = 6;
  private static final byte STRING = 7;
  private static final byte BYTE_ARRAY = 8;
  private static final byte INT_ARRAY = 9;
  private static final byte LONG_ARRAY = 10;
  private static final byte DOUBLE_ARRAY = 11;
  private static final byte LIST = 12;
  private static final byte MAP = 13;
  private static final byte FLOAT_ARRAY = 14;

  @Override
  public ByteBuffer encodeMessage(Object message) {
    if (message == null) return null;
    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
    writeValue(stream, message);
    final ByteBuffer buffer = ByteBuffer.allocateDirect(stream.size());
    buffer.put(stream.toByteArray());
    return buffer;
  }

  @Override
  public Object decodeMessage(ByteBuffer message) {
    if (message == null) return null;
    // Byte order is fixed to little-endian here, and the write helpers always put the low byte
    // first; the library's codec uses the device's native byte order for both reading and writing.
    message.order(ByteOrder.LITTLE_ENDIAN);
    final Object value = readValue(message);
    if (message.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
    return value;
  }

  /** Writes a size: below 254 in one byte, else 254 and a 16-bit or 255 and a 32-bit value. */
  protected static final void writeSize(ByteArrayOutputStream stream, int value) {
    if (value < 254) {
      stream.write(value);
    } else if (value <= 0xffff) {
      stream.write(254);
      writeChar(stream, value);
    } else {
      stream.write(255);
      writeInt(stream, value);
    }
  }

  protected static final void writeChar(ByteArrayOutputStream stream, int value) {
    stream.write(value);
    stream.write(value >>> 8);
  }

  protected static final void writeInt(ByteArrayOutputStream stream, int value) {
    stream.write(value);
    stream.write(value >>> 8);
    stream.write(value >>> 16);
    stream.write(value >>> 24);
  }

  protected static final void writeLong(ByteArrayOutputStream stream, long value) {
    for (int shift = 0; shift < 64; shift += 8) stream.write((byte) (value >>> shift));
  }

  protected static final void writeFloat(ByteArrayOutputStream stream, float value) {
    writeInt(stream, Float.floatToIntBits(value));
  }

  protected static final void writeDouble(ByteArrayOutputStream stream, double value) {
    writeLong(stream, Double.doubleToLongBits(value));
  }

  protected static final void writeBytes(ByteArrayOutputStream stream, byte[] bytes) {
    writeSize(stream, bytes.length);
    stream.write(bytes, 0, bytes.length);
  }

  /** Pads with zero bytes up to the next multiple of alignment (counted from the message start). */
  protected static final void writeAlignment(ByteArrayOutputStream stream, int alignment) {
    final int mod = stream.size() % alignment;
    if (mod != 0) {
      for (int i = 0; i < alignment - mod; i++) stream.write(0);
    }
  }

  /** Writes the type byte and the value; subclasses write their own types and call super for the rest. */
  protected void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value == null || value.equals(null)) {
      stream.write(NULL);
    } else if (value instanceof Boolean) {
      stream.write((Boolean) value ? TRUE : FALSE);
    } else if (value instanceof Number) {
      if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
        stream.write(INT);
        writeInt(stream, ((Number) value).intValue());
      } else if (value instanceof Long) {
        stream.write(LONG);
        writeLong(stream, (long) value);
      } else if (value instanceof Float || value instanceof Double) {
        stream.write(DOUBLE);
        writeAlignment(stream, 8);
        writeDouble(stream, ((Number) value).doubleValue());
      } else if (value instanceof BigInteger) {
        stream.write(BIGINT);
        writeBytes(stream, ((BigInteger) value).toString(16).getBytes(StandardCharsets.UTF_8));
      } else {
        throw new IllegalArgumentException("Unsupported Number type: " + value.getClass());
      }
    } else if (value instanceof CharSequence) {
      stream.write(STRING);
      writeBytes(stream, value.toString().getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof byte[]) {
      stream.write(BYTE_ARRAY);
      writeBytes(stream, (byte[]) value);
    } else if (value instanceof int[]) {
      stream.write(INT_ARRAY);
      final int[] array = (int[]) value;
      writeSize(stream, array.length);
      writeAlignment(stream, 4);
      for (final int n : array) writeInt(stream, n);
    } else if (value instanceof long[]) {
      stream.write(LONG_ARRAY);
      final long[] array = (long[]) value;
      writeSize(stream, array.length);
      writeAlignment(stream, 8);
      for (final long n : array) writeLong(stream, n);
    } else if (value instanceof double[]) {
      stream.write(DOUBLE_ARRAY);
      final double[] array = (double[]) value;
      writeSize(stream, array.length);
      writeAlignment(stream, 8);
      for (final double d : array) writeDouble(stream, d);
    } else if (value instanceof float[]) {
      stream.write(FLOAT_ARRAY);
      final float[] array = (float[]) value;
      writeSize(stream, array.length);
      writeAlignment(stream, 4);
      for (final float f : array) writeFloat(stream, f);
    } else if (value instanceof List) {
      stream.write(LIST);
      final List<?> list = (List<?>) value;
      writeSize(stream, list.size());
      for (final Object o : list) writeValue(stream, o);
    } else if (value instanceof Map) {
      stream.write(MAP);
      final Map<?, ?> map = (Map<?, ?>) value;
      writeSize(stream, map.size());
      for (final Map.Entry<?, ?> entry : map.entrySet()) {
        writeValue(stream, entry.getKey());
        writeValue(stream, entry.getValue());
      }
    } else {
      throw new IllegalArgumentException(
          "Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }
  }

  protected static final int readSize(ByteBuffer buffer) {
    if (!buffer.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
    final int value = buffer.get() & 0xff;
    if (value < 254) return value;
    if (value == 254) return buffer.getChar();
    return buffer.getInt();
  }

  protected static final byte[] readBytes(ByteBuffer buffer) {
    final byte[] bytes = new byte[readSize(buffer)];
    buffer.get(bytes);
    return bytes;
  }

  /** Skips the padding up to the next multiple of alignment (counted from the message start). */
  protected static final void readAlignment(ByteBuffer buffer, int alignment) {
    final int mod = buffer.position() % alignment;
    if (mod != 0) buffer.position(buffer.position() + alignment - mod);
  }

  /** Reads one value: its type byte, then the value through readValueOfType. */
  protected final Object readValue(ByteBuffer buffer) {
    if (!buffer.hasRemaining()) throw new IllegalArgumentException("Message corrupted");
    final byte type = buffer.get();
    return readValueOfType(type, buffer);
  }

  /** Reads a value of the type just read; subclasses read their own types and call super for the rest. */
  protected Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      case NULL:
        return null;
      case TRUE:
        return true;
      case FALSE:
        return false;
      case INT:
        return buffer.getInt();
      case LONG:
        return buffer.getLong();
      case BIGINT:
        return new BigInteger(new String(readBytes(buffer), StandardCharsets.UTF_8), 16);
      case DOUBLE:
        readAlignment(buffer, 8);
        return buffer.getDouble();
      case STRING:
        return new String(readBytes(buffer), StandardCharsets.UTF_8);
      case BYTE_ARRAY:
        return readBytes(buffer);
      case INT_ARRAY: {
        final int[] array = new int[readSize(buffer)];
        readAlignment(buffer, 4);
        for (int i = 0; i < array.length; i++) array[i] = buffer.getInt();
        return array;
      }
      case LONG_ARRAY: {
        final long[] array = new long[readSize(buffer)];
        readAlignment(buffer, 8);
        for (int i = 0; i < array.length; i++) array[i] = buffer.getLong();
        return array;
      }
      case DOUBLE_ARRAY: {
        final double[] array = new double[readSize(buffer)];
        readAlignment(buffer, 8);
        for (int i = 0; i < array.length; i++) array[i] = buffer.getDouble();
        return array;
      }
      case FLOAT_ARRAY: {
        final float[] array = new float[readSize(buffer)];
        readAlignment(buffer, 4);
        for (int i = 0; i < array.length; i++) array[i] = buffer.getFloat();
        return array;
      }
      case LIST: {
        final int size = readSize(buffer);
        final List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) list.add(readValue(buffer));
        return list;
      }
      case MAP: {
        final int size = readSize(buffer);
        final Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < size; i++) map.put(readValue(buffer), readValue(buffer));
        return map;
      }
      default:
        throw new IllegalArgumentException("Message corrupted");
    }
  }
}
