/*
 * Declares BottomSheetUtil as a singleton object that holds no members.
 */
package com.evrevan.wiseguard.ext

object  BottomSheetUtil {
}
