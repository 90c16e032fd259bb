package com.evrevan.common.util

/**
 * Holds the bytes that BufferSourceProvider serves.
 */
class DataUtil {

    companion object {
        var byteBuffer = ByteArray(0)
    }

}
