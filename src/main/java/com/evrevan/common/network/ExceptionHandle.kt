/*
 * Maps a failure to an AppException by its type, checked in order. An AppException passes as it
 * is; HTTP status and connection failures become NETWORK_ERROR, JSON and parse failures
 * PARSE_ERROR, SSL ones SSL_ERROR and socket timeouts TIMEOUT_ERROR. Anything else, null included,
 * becomes UNKNOWN, and the throwable is kept as cause.
 */
package com.evrevan.common.network

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * Turns whatever a request threw into an AppException; one that already is one passes unchanged.
 */
object ExceptionHandle {

    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(AppException.Error.NETWORK_ERROR, e)
        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
            AppException(AppException.Error.PARSE_ERROR, e)
        is SSLException -> AppException(AppException.Error.SSL_ERROR, e)
        is SocketTimeoutException -> AppException(AppException.Error.TIMEOUT_ERROR, e)
        is ConnectException, is UnknownHostException -> AppException(AppException.Error.NETWORK_ERROR, e)
        else -> AppException(AppException.Error.UNKNOWN, e)
    }

    /**
     * Same mapping under a second name.
     */
    fun handle(e: Throwable?): AppException = handleException(e)
}
