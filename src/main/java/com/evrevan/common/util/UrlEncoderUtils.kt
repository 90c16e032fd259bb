/*
 * Checks whether a character is a hexadecimal digit; creating an instance always throws.
 */
package com.evrevan.common.util

class UrlEncoderUtils {
    companion object {
        fun isHexDigit(c: Char): Boolean {
            return '0' <= c && c <= '9' || 'a' <= c && c <= 'f' || 'A' <= c && c <= 'F'
        }
    }

    init {
        throw IllegalStateException("you can't instantiate me!")
    }
}
