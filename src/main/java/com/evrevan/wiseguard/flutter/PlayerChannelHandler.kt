/*
 * Drives a platform view's live player from Flutter method calls. The "play" call starts a live
 * stream from the call's url, key and iv. The "mute" call sets the muted flag. The "stop" call
 * halts playback and sends onPlayStop back through the view's channel. The secondary constructor
 * stores the view as target with a no-op callback and an empty name.
 */
package com.evrevan.wiseguard.flutter

import com.evrevan.evrevan_player.EvreVanBaseLivePlayer

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlin.Result

class PlayerChannelHandler(callback: (Result<Unit>) -> Unit, private val name: String) :
    BasicMessageChannel.Reply<Any?>, MethodChannel.MethodCallHandler {

  /**
   * Set only by the secondary constructor; each of the three handled methods casts it to
   * PlayerPlatformView.
   */
  private var target: Any? = null

  constructor(player: PlayerPlatformView) : this(callback = {}, name = "") {
    this.target = player
  }

  override fun reply(message: Any?) {
    // The outcome is built but not passed on to the callback.
    if (message is List<*>) {
      if (message.size > 1) {
        Result.failure<Unit>(
            FlutterError(
                message[0] as String, message[1] as String, message[2] as String?))
      }
    } else {
      Result.failure<Unit>(FlutterBridgePigeonUtils.createConnectionError(name))
    }
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "play" -> {
        val url = call.argument<String>("url")
        val key = call.argument<String>("key")
        val iv = call.argument<String>("iv")
        (target as PlayerPlatformView).playerId = call.argument<String>("deviceNo")
        // With no url, the call is answered with an error.
        if (url != null) {
          // A repeated play of the url already playing is acknowledged without restarting the
          // stream.
          if ((target as PlayerPlatformView).player?.isPlaying == true &&
              (target as PlayerPlatformView).player?.currentUrl == url) {
            result.success(null)
            return
          }

          (target as PlayerPlatformView)
              .player
              ?.startPlay(EvreVanBaseLivePlayer.SourceType.LIVE, url, key, iv, null, null, null)
          result.success(null)
        } else {
          result.error("play", "no url", null)
        }
      }
      "mute" -> {
        val mute = call.argument<Boolean>("mute")
        (target as PlayerPlatformView).player?.isMuted = mute == true
        result.success(null)
      }
      "stop" -> {
        (target as PlayerPlatformView).player?.stop()
        (target as PlayerPlatformView).channel?.invokeMethod("onPlayStop", null, null)
        result.success(null)
      }
    }
  }
}
