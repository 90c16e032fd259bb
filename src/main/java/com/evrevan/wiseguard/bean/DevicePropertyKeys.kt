/*
 * Defines the string keys that name device properties; as compile-time constants, each usage
 * inlines its literal.
 */
package com.evrevan.wiseguard.bean

/** 设备属性键名常量。 */
object DevicePropertyKeys {
    const val STORAGE_STATUS = "StorageStatus"
    const val POWER_MODE = "PowerMode"
    const val BATTERY = "Battery"
    const val RESOLUTION = "Resolution"
    const val FIRMWARE_VERSION = "FirmwareVersion"
    const val IMAGE_FLIP_STATE = "ImageFlipState"
    /**
     * Unlike most keys here, this one and the next carry a T_ prefix, so any lookup must include
     * it exactly.
     */
    const val LIGHT_CONTROL_STATUS = "T_LightStatus"
    const val PTZ_ZOOM_MULTIPLE = "T_Multiple"
    const val SOUND_ALARM = "SoundAlarm"
    /**
     * "1" while the device's alarm is sounding.
     */
    const val ALARM_STATUS = "AlarmStatus"
    const val ALARM_FREQUENCY_LEVEL = "AlarmFrequencyLevel"
    const val MOTION_DETECT_SWITCH = "MotionDetectSwitch"
    const val HUMAN_DETECT_SWITCH = "HumanDetectSwitch"
}
