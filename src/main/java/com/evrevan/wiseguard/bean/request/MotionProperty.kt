/*
 * Carries one mutable motion detection switch string, which defaults to "0".
 */
package com.evrevan.wiseguard.bean.request

data class MotionProperty(
    var MotionDetectSwitch:String = "0"
)
