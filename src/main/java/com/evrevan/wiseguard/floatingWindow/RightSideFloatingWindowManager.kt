/*
 * Holds the single operation and talk window instances and lists both under their shared base
 * type.
 */
package com.evrevan.wiseguard.floatingWindow

object RightSideFloatingWindowManager {
    val operationWindow = OperationFloatingWindow()
    val talkWindow = TalkFloatingWindow()

    val windows: List<BaseRightSideFloatingWindow> = listOf(
        operationWindow,
        talkWindow
    )
}
