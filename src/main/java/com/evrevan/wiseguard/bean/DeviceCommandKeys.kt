/*
 * Compile-time string constants naming device commands for PTZ calibration and zoom, alarm and
 * light.
 */
package com.evrevan.wiseguard.bean

object DeviceCommandKeys {
    const val PTZCalibrate = "PTZCalibrate" // 校准命令
    const val PTZ_ZOOM = "PTZZoom"
    const val ALARM_CONTROL = "AlarmControl"
    const val LIGHT_CONTROL = "LightControl"

}
