/*
 * A throwable carrying a code, message and details, which wrapError copies into replies.
 */
package com.evrevan.evrevan_flutter_push

class FlutterError(
    val code: String,
    override val message: String? = null,
    val details: String? = null
) : Throwable()
