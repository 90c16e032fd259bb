package com.evrevan.common.network

import android.content.Context
import androidx.annotation.StringRes
import com.evrevan.common.R
import com.evrevan.common.base.AppInfo

/**
 * A failed request: either the server answered with an error code and message, or the request
 * itself failed, in which case [error] tells what kind of failure it was (see ExceptionHandle).
 */
class AppException(
    errCode: String?,
    errorMsg: String?,
    val error: Error? = null,
    cause: Throwable? = null,
) : Exception(errorMsg, cause) {

    /** The server's error code, or the code of [error]; empty when neither is known. */
    val errCode: String = errCode ?: ""

    /** The server's message, or the failure's own message; empty when there is none. */
    val errorMsg: String = errorMsg ?: ""

    /** A failure the app raises itself, with a message only. */
    constructor(errorMsg: String?) : this(null, errorMsg)

    /**
     * A request that failed on the way, sorted into [error]; its message is the text shown for
     * that kind, or the cause's own message before the application is set.
     */
    constructor(error: Error, cause: Throwable?) : this(
        error.code,
        AppInfo.application?.getString(error.messageRes) ?: cause?.message,
        error,
        cause,
    )

    /**
     * The same text as errorMsg, never null.
     */
    val errMsg: String
        get() = errorMsg

    /** What a failure posts to a screen's event stream: its message. */
    val payload: Any
        get() = errorMsg

    /**
     * The text to show: the localized description of [error] for a failed request, otherwise the
     * server's message, or the generic one when the server sent none.
     */
    fun getDisplayMessage(context: Context): String = when {
        // A failed request always shows its kind's text, even when a message from the cause is
        // held.
        error != null -> context.getString(error.messageRes)
        // Blank server text counts as none and falls back to the unknown-error text.
        errorMsg.isNotBlank() -> errorMsg
        else -> context.getString(Error.UNKNOWN.messageRes)
    }

    /**
     * The same as getDisplayMessage.
     */
    fun errorMessage(context: Context): String = getDisplayMessage(context)

    /** Kinds of failed requests, with the code they carry and the text shown for them. */
    enum class Error(val code: String, @StringRes val messageRes: Int) {
        // Each code becomes errCode of the failures of that kind. The string resource is what
        // getDisplayMessage shows for them.
        UNKNOWN("1000", R.string.request_error_unknown),
        PARSE_ERROR("1001", R.string.request_error_parse),
        NETWORK_ERROR("1002", R.string.request_error_network),
        SSL_ERROR("1004", R.string.request_error_ssl),
        TIMEOUT_ERROR("1006", R.string.request_error_timeout),
    }
}
