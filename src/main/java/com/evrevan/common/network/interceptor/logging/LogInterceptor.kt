package com.evrevan.common.network.interceptor.logging

import android.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Logs every request and its answer: method, URL, headers and, for text bodies, the body.
 * Binary and multipart bodies (uploads, downloads) are named by type and size only, and the
 * answer is read through a peek, so the caller still gets the whole body.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}\n${headersText(request.headers)}${requestBodyText(request)}")
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.d(TAG, "<-- HTTP FAILED: ${request.url} $e")
            throw e
        }
        // Taken before the body is peeked, so body reading is not counted.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        Log.d(
            TAG,
            "<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)\n" +
                headersText(response.headers) + responseBodyText(response)
        )
        return response
    }

    private fun headersText(headers: Headers): String =
        headers.joinToString(separator = "") { (name, value) -> "$name: $value\n" }

    private fun requestBodyText(request: Request): String {
        val body = request.body ?: return ""
        // One-shot and duplex bodies can be transmitted only once, so writing them into the buffer
        // would leave nothing for the real request; they are summarised like binary ones.
        if (!isText(body.contentType()) || body.isOneShot() || body.isDuplex()) {
            return "(${body.contentType()} body, ${body.contentLength()} bytes)"
        }
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    private fun responseBodyText(response: Response): String {
        val body = response.body
        if (!isText(body.contentType())) {
            return "(${body.contentType()} body, ${body.contentLength()} bytes)"
        }
        // peekBody copies at most MAX_LOGGED_BODY bytes (1 MiB) without consuming the body, so
        // longer answers are logged cut short.
        return response.peekBody(MAX_LOGGED_BODY).string()
    }

    private fun isText(type: MediaType?): Boolean =
        type != null && (type.type == "text" || type.subtype.contains("json") || type.subtype.contains("xml") ||
            type.subtype == "x-www-form-urlencoded")

    companion object {
        private const val TAG = "LogInterceptor"
        private const val MAX_LOGGED_BODY = 1024L * 1024L
    }
}
