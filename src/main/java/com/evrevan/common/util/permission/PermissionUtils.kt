/*
 * Declares an empty singleton object that holds no members.
 */
package com.evrevan.common.util.permission

object PermissionUtils {

}
