/*
 * Declares the CmdUtil class with an empty companion object and no members.
 */
package com.evrevan.common.socket

class CmdUtil {
    companion object{

    }
}
