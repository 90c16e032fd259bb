package com.evrevan.wiseguard.flutter

import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * Makes the "uni-player" platform views: a live player inside the Flutter UI, driven from Dart over
 * its own method channel on [messenger].
 */
class PlayerPlatformViewFactory(private val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec()) {

    /**
     * args is ignored. Each view takes its channel name from viewId, so two views never share a
     * channel.
     */
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView =
        PlayerPlatformView(context, viewId, messenger)
}
