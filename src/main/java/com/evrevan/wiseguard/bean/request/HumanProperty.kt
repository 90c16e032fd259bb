/*
 * Holds one mutable human detection switch string, defaulting to "0".
 */
package com.evrevan.wiseguard.bean.request

data class HumanProperty(
    var HumanDetectSwitch:String = "0"
)
