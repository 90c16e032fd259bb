/*
 * Receives calls from Flutter over platform message channels and hands them to a PFNativeApi
 * implementation. setUp registers one BasicMessageChannel per interface method, all sharing the
 * lazily built codec; each handler reads its arguments by position from the incoming list, calls
 * the matching api method and replies once. A call that returns is answered with listOf(null), one
 * that throws with the list from FlutterBridgePigeonUtils.wrapError. Calling setUp again with the
 * same messenger and suffix replaces those handlers, or clears them all when the api is null.
 */
package com.evrevan.wiseguard.flutter

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/** Generated interface from Pigeon that represents a handler of messages from Flutter. */
interface PFNativeApi {
  /** Flutter sends the active shop and its device list as JSON (an "ipc" array). */
  fun onDeviceListReceived(activeShop: ShopInfoEnvelope, ipc: String)
  /** Flutter's route changed from prevRoute to route. */
  fun onRouteChanged(route: String?, prevRoute: String?)
  /** The login token changed; null means logged out. */
  fun onTokenChanged(token: String?)
  /** A log line from Dart; level is one of i, d, w, e, v. */
  fun logWithLevel(tag: String, content: String, level: String?)
  /** An uncaught Dart error with its stack trace text. */
  fun reportFlutterError(errMsg: String, stackTrace: String)
  /** A WebSocket message (JSON) that Dart received. */
  fun onWebSocketMessage(data: String)
  /** Theme config (JSON with primaryColorHex). */
  fun updateTheme(config: String)
  /** Event replay config (JSON: eventTime, eventEndTime, attributes). */
  fun onEventReplayReceived(config: String)
  /** Shows or hides the native tab. */
  fun toggleNativeFragment(route: String, visible: Boolean)
  /** Downloads and installs the app update at url. */
  fun updateApp(url: String)
  /** Opens playback of an event time range on a device list, starting at clickIndex. */
  fun openPlayback(startTime: Long, endTime: Long, eventData: String, deviceList: List<CamDeviceEnvelope>, clickIndex: Long)
  /** Opens replay of one guard record (JSON). */
  fun onEventReplayVideoPlayer(shopInfo: ShopInfoEnvelope, config: String)
  /** Switches the native tab to the camera at index of cameraList. */
  fun switchToDevice(shopInfo: ShopInfoEnvelope, cameraList: List<CamDeviceEnvelope>, index: Long)
  /** Switches the backend environment: alpha, prod or dev. */
  fun switchApiEnvironment(env: String)

  /**
   * Keeps the codec and setUp on the interface itself, so no instance is needed to register
   * handlers.
   */
  companion object {
    /** The codec used by PFNativeApi. */
    val codec: MessageCodec<Any?> by lazy {
      // Built on first use and shared by every channel below; the handlers' casts succeed only if
      // this codec decodes the custom arguments to ShopInfoEnvelope and CamDeviceEnvelope.
      FlutterBridgePigeonCodec()
    }

    /**
     * Sets up an instance of `PFNativeApi` to handle messages through the `binaryMessenger`; a null
     * api removes the handlers. Each method has its own channel, and each message is the list of its
     * arguments in declared order. Replies follow the list envelope: listOf(null) on success, or the
     * wrapError list when the call throws.
     */
    @JvmOverloads
    fun setUp(binaryMessenger: BinaryMessenger, api: PFNativeApi?, messageChannelSuffix: String = "") {
      // With suffix "main" each name ends in ".main"; an empty suffix leaves the bare method name,
      // so setUp calls with different suffixes register separate channels.
      val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
      // Each run block keeps its channel local, so every method can reuse the same variable name.
      run {
        // The name is the fixed prefix, the method name and the suffix; changing any part changes
        // which messages reach this handler.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.onDeviceListReceived$separatedMessageChannelSuffix", codec)
        if (api != null) {
          // Setting a handler replaces any previous one under this name, so the latest setUp for a
          // messenger and suffix takes over.
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The argument casts run before the try, so a message of the wrong shape throws out of
            // the handler instead of being answered with an error list.
            val activeShopArg = args[0] as ShopInfoEnvelope
            val ipcArg = args[1] as String
            // Catching Throwable, not only Exception, means Errors raised by the api are also
            // turned into a reply.
            val wrapped: List<Any?> = try {
              api.onDeviceListReceived(activeShopArg, ipcArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            // Exactly one reply is sent per message, on success and on failure alike.
            reply.reply(wrapped)
          }
        } else {
          // With no api the handler is cleared, so this channel is no longer served here.
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.onRouteChanged$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Both route casts allow null, so a null from Dart reaches onRouteChanged as null.
            val routeArg = args[0] as String?
            val prevRouteArg = args[1] as String?
            val wrapped: List<Any?> = try {
              api.onRouteChanged(routeArg, prevRouteArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.onTokenChanged$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // A nullable cast, so a null token is passed on unchanged.
            val tokenArg = args[0] as String?
            val wrapped: List<Any?> = try {
              api.onTokenChanged(tokenArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.logWithLevel$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // tag and content are cast as non-null String and level as nullable, matching the
            // three parameters in order.
            val tagArg = args[0] as String
            val contentArg = args[1] as String
            val levelArg = args[2] as String?
            val wrapped: List<Any?> = try {
              api.logWithLevel(tagArg, contentArg, levelArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.reportFlutterError$separatedMessageChannelSuffix", codec)
        // A failure inside reportFlutterError is wrapped like any other, so it goes back to Dart
        // as an error list.
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Both parts of the error report are required strings; a null in either fails its
            // cast.
            val errMsgArg = args[0] as String
            val stackTraceArg = args[1] as String
            val wrapped: List<Any?> = try {
              api.reportFlutterError(errMsgArg, stackTraceArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.onWebSocketMessage$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The JSON text is passed on unparsed; reading it is left to the api.
            val dataArg = args[0] as String
            val wrapped: List<Any?> = try {
              api.onWebSocketMessage(dataArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.updateTheme$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Theme JSON goes to the api as raw text, as with the other config strings.
            val configArg = args[0] as String
            val wrapped: List<Any?> = try {
              api.updateTheme(configArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.onEventReplayReceived$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Single-argument channels still receive a list, so the value is read at index 0.
            val configArg = args[0] as String
            val wrapped: List<Any?> = try {
              api.onEventReplayReceived(configArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.toggleNativeFragment$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val routeArg = args[0] as String
            // The second argument must arrive as a Boolean for the cast to pass.
            val visibleArg = args[1] as Boolean
            val wrapped: List<Any?> = try {
              api.toggleNativeFragment(routeArg, visibleArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.updateApp$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The reply is sent after updateApp returns, so it reports only whether that call
            // threw.
            val urlArg = args[0] as String
            val wrapped: List<Any?> = try {
              api.updateApp(urlArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.openPlayback$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // startTime, endTime and clickIndex are all cast to Long, the type of the interface
            // parameters.
            val startTimeArg = args[0] as Long
            val endTimeArg = args[1] as Long
            val eventDataArg = args[2] as String
            // The list cast is unchecked because of type erasure: a wrong element type is only
            // noticed when the api reads the element.
            val deviceListArg = args[3] as List<CamDeviceEnvelope>
            val clickIndexArg = args[4] as Long
            val wrapped: List<Any?> = try {
              api.openPlayback(startTimeArg, endTimeArg, eventDataArg, deviceListArg, clickIndexArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.onEventReplayVideoPlayer$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // Same order as the interface: the shop first, then the replay JSON.
            val shopInfoArg = args[0] as ShopInfoEnvelope
            val configArg = args[1] as String
            val wrapped: List<Any?> = try {
              api.onEventReplayVideoPlayer(shopInfoArg, configArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.switchToDevice$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            val shopInfoArg = args[0] as ShopInfoEnvelope
            // As in openPlayback, the camera list's elements are not checked here, and index is
            // cast to Long.
            val cameraListArg = args[1] as List<CamDeviceEnvelope>
            val indexArg = args[2] as Long
            val wrapped: List<Any?> = try {
              api.switchToDevice(shopInfoArg, cameraListArg, indexArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          channel.setMessageHandler(null)
        }
      }
      run {
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.evrevan_kdb_flutter_module.PFNativeApi.switchApiEnvironment$separatedMessageChannelSuffix", codec)
        if (api != null) {
          channel.setMessageHandler { message, reply ->
            val args = message as List<Any?>
            // The environment name is forwarded unchecked; choosing among alpha, prod and dev is
            // up to the api.
            val envArg = args[0] as String
            val wrapped: List<Any?> = try {
              api.switchApiEnvironment(envArg)
              listOf(null)
            } catch (exception: Throwable) {
              FlutterBridgePigeonUtils.wrapError(exception)
            }
            reply.reply(wrapped)
          }
        } else {
          // Clearing happens per channel, so with a null api none of the fourteen handlers stays
          // set for this messenger and suffix.
          channel.setMessageHandler(null)
        }
      }
    }
  }
}
