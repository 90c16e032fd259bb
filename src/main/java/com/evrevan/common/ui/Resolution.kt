package com.evrevan.common.ui

/**
 * The stream resolutions of UNIPlayView, lowest first: a stuttering live stream at pxNormal or
 * pxHeight is offered standard definition.
 */
enum class Resolution {
    /**
     * Declared lowest first, the order the class comment relies on.
     */
    pxStandard,
    pxNormal,
    pxHeight
}
