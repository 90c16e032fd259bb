/*
 * Carries one mutable PowerMode string whose default is "0".
 */
package com.evrevan.wiseguard.bean.request

data class PowerModeProperty(
    var PowerMode:String = "0"
)
