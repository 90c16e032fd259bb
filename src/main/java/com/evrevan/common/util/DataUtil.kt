package com.evrevan.common.util

/**
 * Holds only an empty companion object.
 */
class DataUtil {

    companion object

}
