/*
 * Pushes a saved camera cover record to Flutter: the FPLocalDeviceInfo is wrapped in a one-element
 * list, encoded by the shared bridge codec and sent on a channel named after this method.
 */
package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

class FPFlutterLocalCamDeviceCoverApi(private val binaryMessenger: BinaryMessenger) {
  companion object {
    private val codec: Lazy<FlutterBridgePigeonCodec> = lazy {
      FlutterBridgePigeonCodec()
    }
  }

  private val channelSuffix: String = ""
  
  /** Tells Flutter that a camera's home-card cover picture was saved. */
  fun onLocalCamDeviceCoverSaved(deviceInfoArg: FPLocalDeviceInfo, callback: (Result<Unit>) -> Unit) {
    val separatedChannelSuffix = if (channelSuffix.isNotEmpty()) ".$channelSuffix" else ""
    val channelName = "dev.flutter.pigeon.evrevan_kdb_flutter_module.FPFlutterLocalCamDeviceCoverApi.onLocalCamDeviceCoverSaved$separatedChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec.value)
    // The reply, or its absence, is handed to FlutterReplyHandler together with the caller's
    // callback and the channel name.
    channel.send(listOf(deviceInfoArg), FlutterReplyHandler(callback, channelName))
  }
}
