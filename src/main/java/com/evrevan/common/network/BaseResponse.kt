package com.evrevan.common.network

/**
 * The envelope a server answer comes in: an error code, its message and the payload.
 */
abstract class BaseResponse<T> {
    /**
     * As the server sent them. The message may be null.
     */
    abstract var errorCode: Int
    abstract var errorMsg: String?
    abstract var data: T?
}
