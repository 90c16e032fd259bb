/*
 * Converts a thrown error into the three-element list that channel replies carry: code, message
 * and details.
 */
package com.evrevan.evrevan_flutter_push

import android.util.Log

fun wrapError(exception: Throwable): List<Any?> {
    return if (exception is FlutterError) {
        listOf(
            exception.code,
            exception.message,
            exception.details
        )
    } else {
        // Other throwables report their class name, their text, and their cause with stack trace.
        listOf(
            exception.javaClass.simpleName,
            exception.toString(),
            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
        )
    }
}
