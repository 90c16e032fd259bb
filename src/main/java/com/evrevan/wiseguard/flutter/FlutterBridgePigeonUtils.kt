/*
 * Helpers for the bridge: they build error values, compare field lists by structure and unwrap
 * Result objects for Java callers.
 */
package com.evrevan.wiseguard.flutter

import android.util.Log

internal object FlutterBridgePigeonUtils {

  fun createConnectionError(channelName: String): FlutterError {
    return FlutterError("channel-error",  "Unable to establish connection on channel: '$channelName'.", "")
  }

  /**
   * Compares primitive arrays by content, and arrays, lists and maps element by element, recursing
   * so nested arrays also compare by content; two lists each holding byteArrayOf(1) are equal
   * here, though List.equals would call them different.
   */
  fun deepEquals(a: Any?, b: Any?): Boolean {
    if (a is ByteArray && b is ByteArray) {
      return a.contentEquals(b)
    }
    if (a is IntArray && b is IntArray) {
      return a.contentEquals(b)
    }
    if (a is LongArray && b is LongArray) {
      return a.contentEquals(b)
    }
    if (a is DoubleArray && b is DoubleArray) {
      return a.contentEquals(b)
    }
    if (a is Array<*> && b is Array<*>) {
      return a.size == b.size && 
        a.indices.all{ deepEquals(a[it], b[it]) }
    }
    if (a is List<*> && b is List<*>) {
      return a.size == b.size && 
        a.indices.all{ deepEquals(a[it], b[it]) }
    }
    if (a is Map<*, *> && b is Map<*, *>) {
      return a.size == b.size && a.all { 
        (b as Map<Any?, Any?>).containsKey(it.key) && 
        deepEquals(it.value, b[it.key])
      }
    }
    return a == b
  }

  @JvmStatic
  fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is FlutterError) {
      listOf(
        exception.code,
        exception.message,
        exception.details
      )
    } else {
      listOf(
        exception.javaClass.simpleName,
        exception.toString(),
        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
      )
    }
  }

  /** The success value of a Result that Java code holds boxed, or null when it failed. */
  @JvmStatic
  fun resultValue(result: Any?): Any? = (result as Result<*>).getOrNull()

  /** The error of a Result that Java code holds boxed, or null when it succeeded. */
  @JvmStatic
  fun resultError(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
}
