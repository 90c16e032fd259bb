/*
 * Event holding one FPLocalDeviceInfo; as a data class it compares by that value.
 */
package com.evrevan.wiseguard.flutter.events

import com.evrevan.wiseguard.flutter.FPLocalDeviceInfo

data class LocalCamCoverSavedEvent(val deviceInfo: FPLocalDeviceInfo)
