/*
 * Sends a no-argument picture-in-picture notice from Android to Flutter over a BasicMessageChannel
 * created on each call, whose name is the fixed method prefix plus an optional suffix.
 */
package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

class FPFlutterApi(private val binaryMessenger: BinaryMessenger) {
  companion object {
    private val codec: Lazy<FlutterBridgePigeonCodec> = lazy {
      FlutterBridgePigeonCodec()
    }
  }

  private val channelSuffix: String = ""
  
  /** Tells Flutter that the picture-in-picture (floating) player is returning to the app. */
  fun onPicInPicWillAppear(callback: (Result<Unit>) -> Unit) {
    // A non-empty suffix is joined with a dot, so suffix "x" yields a channel name ending in
    // onPicInPicWillAppear.x.
    val separatedChannelSuffix = if (channelSuffix.isNotEmpty()) ".$channelSuffix" else ""
    val channelName = "dev.flutter.pigeon.evrevan_kdb_flutter_module.FPFlutterApi.onPicInPicWillAppear$separatedChannelSuffix"
    val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec.value)
    channel.send(null, FlutterReplyHandler(callback, channelName))
  }
}
