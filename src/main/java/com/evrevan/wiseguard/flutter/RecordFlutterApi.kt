package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.BinaryMessenger

/** Native to Dart calls about guard records; the activity builds it, no call of it is made yet. */
class RecordFlutterApi(private val binaryMessenger: BinaryMessenger) {
  companion object {
    /**
     * One shared codec per class, built on first use.
     */
    private val codec: Lazy<FlutterBridgePigeonCodec> = lazy {
      // The default lazy mode is synchronized, so concurrent first reads still build one codec.
      FlutterBridgePigeonCodec()
    }
  }

}
