package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.BinaryMessenger

class FPFlutterApi(private val binaryMessenger: BinaryMessenger) {
  companion object {
    /**
     * One shared codec per class, built on first use.
     */
    private val codec: Lazy<FlutterBridgePigeonCodec> = lazy {
      FlutterBridgePigeonCodec()
    }
  }

  /**
   * Empty suffix means channel names get no extra part appended.
   */
  private val channelSuffix: String = ""
  
}
