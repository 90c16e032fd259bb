package com.evrevan.wiseguard.flutter

import android.content.Context
import android.view.View
import com.evrevan.wiseguard.player.KDBLivePlayer
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

/**
 * One "uni-player" view: a [KDBLivePlayer] that Dart drives through the method channel
 * "uni-player_<viewId>" ([PlayerChannelHandler]: play, mute, stop). While it holds a stream the
 * player is registered in [FlutterPlayerHolder] under [playerId], the device number, so the native
 * tab can take it over (switchToDevice).
 */
class PlayerPlatformView(context: Context, viewId: Int, messenger: BinaryMessenger) : PlatformView {

    var player: KDBLivePlayer? = KDBLivePlayer(context)
    var channel: MethodChannel? = MethodChannel(messenger, "uni-player_$viewId")

    /** The device number of the stream Dart plays here. */
    var playerId: String? = null

    init {
        // The local val is captured by the state listener, so registration keeps working on this
        // player after dispose sets the field to null.
        val livePlayer = player!!
        // Each view has its own media manager (the key is tag and position).
        livePlayer.playTag = "uni-player"
        livePlayer.playPosition = viewId
        // Every state change updates the registration: active players are kept, stopped ones dropped.
        livePlayer.setGSYStateUiListener { FlutterPlayerHolder.register(playerId, livePlayer) }
        // The handler gets this view, not the player, so it sees player and playerId as they are
        // at each call, including null after dispose.
        channel?.setMethodCallHandler(PlayerChannelHandler(this))
    }

    override fun getView(): View? = player

    override fun dispose() {
        // The handler is detached first, so no Dart call reaches the player while it is being
        // stopped and dropped.
        channel?.setMethodCallHandler(null)
        player?.let {
            it.stop()
            // Registering after stop lets the holder see the stopped state and drop this device's
            // entry.
            FlutterPlayerHolder.register(playerId, it)
        }
        player = null
        channel = null
    }
}
