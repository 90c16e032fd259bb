/*
 * Pairs a BinaryMessenger with a bridge codec that is created on first use and shared by every
 * instance.
 */
package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.BinaryMessenger

class HostingStatusFlutterApi(private val binaryMessenger: BinaryMessenger) {
  companion object {
    private val codec: Lazy<FlutterBridgePigeonCodec> = lazy {
      FlutterBridgePigeonCodec()
    }
  }

}
