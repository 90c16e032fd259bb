/*
 * Answers Flutter calls that arrive over Pigeon-coded BasicMessageChannels, one channel per bridge
 * method. setUp registers a separate FlutterChannelHandler per method name, and each handler is
 * fixed to the integer id that picks its branch in onMessage. A branch reads a positional argument
 * list from the message and calls into the activity or shared preferences. It replies with
 * listOf(null), or listOf(value) for getters, or with the FlutterBridgePigeonUtils.wrapError list
 * when the guarded call throws. The same setUp also registers NativeMessageRouter handlers under a
 * second API name, and a null activity clears every registered handler.
 */
package com.evrevan.wiseguard.flutter

import com.evrevan.common.bean.CoverPicDetail
import com.evrevan.common.util.FileUtil
import com.evrevan.common.util.SPUtil
import com.evrevan.wiseguard.MainActivityWithFlutter
import com.evrevan.wiseguard.bean.events.HostingEvent
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * Each instance serves exactly one channel, and handlerId never changes after construction. The
 * messenger keeps the activity reference alive for as long as it holds the handler, so setUp with
 * a null activity is what drops those references.
 */
class FlutterChannelHandler(val activity: MainActivityWithFlutter, val handlerId: Int) :
    BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Argument casts sit outside each try block, so only exceptions from the native call itself
     * are turned into an error reply for Dart. Positions in the args list must match the Dart
     * caller's argument order exactly, because nothing here looks fields up by name.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (handlerId) {
            2 -> {
                val args = message as List<Any?>
                // The Long is narrowed with toInt(), which keeps only the low 32 bits: 3L becomes
                // tab 3, but 4294967297L would become 1.
                val tabIndex = args[0] as Long
                val wrapped: List<Any?> = try {
                    activity.currentTab = tabIndex.toInt()
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            3 -> {
                val args = message as List<Any?>
                val needChange = args[0] as Boolean
                val key = args[1] as String
                val shopId = args[2] as Long
                val wrapped: List<Any?> = try {
                    // Only key and needChange are forwarded, and they go in the reverse of their
                    // order in the message.
                    activity.toggleNativeFragment(key, needChange)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            4 -> {
                val args = message as List<Any?>
                val isAllow = args[0] as Boolean
                val wrapped: List<Any?> = try {
                    // If interceptLayout is null, the safe call skips the assignment and Dart
                    // still gets a success reply.
                    activity.interceptLayout?.interceptTouch = isAllow
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            5 -> {
                val args = message as List<Any?>
                val data = args[0] as String
                val wrapped: List<Any?> = try {
                    activity.onEventReplayReceived(data)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            6 -> {
                val args = message as List<Any?>
                // A null token is passed through unchanged, so the activity receives the cleared
                // state as null rather than as an empty string.
                val token = args[0] as String?
                val wrapped: List<Any?> = try {
                    activity.onTokenChanged(token)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            7 -> {
                val args = message as List<Any?>
                val deviceNo = args[0] as String?
                val shopId = args[1] as Long?
                val wrapped: List<Any?> = try {
                    // The fragment state is updated before HostingEvent is posted, so anything
                    // reacting to the event can already read the new selectedDeviceNo from the
                    // fragment. Both deviceNo and shopId may be null and are forwarded as they
                    // are.
                    val fragment = activity.nativeFragment
                    fragment.selectedDeviceNo = deviceNo
                    // The player tag is only usable once a device is selected
                    fragment.binding?.ivPlayerTag?.isEnabled = !deviceNo.isNullOrBlank()
                    EventBus.getDefault().post(HostingEvent(deviceNo, shopId))
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            8 -> {
                val args = message as List<Any?>
                val navBarColor = args[0] as String
                val wrapped: List<Any?> = try {
                    activity.updateThemeFromFlutter(navBarColor)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            9 -> {
                val args = message as List<Any?>
                val name = args[0] as String?
                reply.reply(listOf(null))
            }
            10 -> {
                val args = message as List<Any?>
                // These envelope casts only succeed because setUp installs PFNativeApi.codec on
                // every channel, and that codec decodes the custom types.
                val shop = args[0] as ShopInfoEnvelope
                // Because of type erasure, this list cast does not check the elements; a wrong
                // element type fails only later, where an element is used as a CamDeviceEnvelope.
                val deviceNoList = args[1] as List<CamDeviceEnvelope>
                val shopId = args[2] as Long
                val channel = args[3] as CamDeviceEnvelope?
                val wrapped: List<Any?> = try {
                    activity.startLiveFromFlutter(shop, deviceNoList, shopId)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            11 -> {
                val args = message as List<Any?>
                val shopId = args[0] as Long
                reply.reply(listOf(null))
            }
            0 -> {
                val deviceList = ArrayList<FPLocalDeviceInfo>()
                // The cover directory is created on first use, so listing it below never meets a
                // missing folder.
                val coverDir = File(FileUtil.getRootDir(), "homeDevCover")
                if (!coverDir.exists()) {
                    coverDir.mkdirs()
                }
                // Latest cover picture of each device
                val latestCovers: List<CoverPicDetail> = FileUtil.listCoverPics(coverDir)
                    .groupBy { it.deviceNo }
                    .mapValues { entry -> entry.value.maxByOrNull { it.timestamp } }
                    .values
                    .filterNotNull()
                for (detail in latestCovers) {
                    val coverFile = File(detail.path)
                    // A missing file counts as size 0, so entries whose file is gone or empty are
                    // left out of the reply. The list keeps groupBy's order, which is the order in
                    // which each device first appears in the listing.
                    val size = if (!coverFile.exists()) 0L else coverFile.length()
                    if (size > 0L) {
                        deviceList.add(FPLocalDeviceInfo(detail.timestamp, detail.path, detail.deviceNo))
                    }
                }
                // A success Result carries no exception, so this branch replies with a one-element
                // list holding the whole deviceList.
                val result = Result.success(deviceList)
                val error = result.exceptionOrNull()
                if (error != null) {
                    reply.reply(FlutterBridgePigeonUtils.wrapError(error))
                } else {
                    reply.reply(listOf(result.getOrNull()))
                }
            }
            12 -> {
                val wrapped: List<Any?> = try {
                    // With true, Android moves the task to the back even when this activity is not
                    // the task's root. The Boolean that moveTaskToBack returns is not passed to
                    // Dart.
                    activity.moveTaskToBack(true)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            13 -> {
                val args = message as List<Any?>
                val tag = args[0] as String?
                val path = args[1] as String?
                val wrapped: List<Any?> = try {
                    // tag and path are both nullable and are forwarded as they arrive.
                    activity.onRouteChanged(tag, path)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            14 -> {
                val args = message as List<Any?>
                val shop = args[0] as ShopInfoEnvelope
                val deviceNoList = args[1] as List<CamDeviceEnvelope>
                reply.reply(listOf(null))
            }
            15 -> {
                val args = message as List<Any?>
                val shop = args[0] as ShopInfoEnvelope
                reply.reply(listOf(null))
            }
            16 -> {
                val args = message as List<Any?>
                val shop = args[0] as ShopInfoEnvelope
                val mode = args[1] as Long
                val width = args[2] as Long?
                val height = args[3] as String
                val channelId = args[4] as Long
                val shopId = args[5] as Long
                val shopType = args[6] as Long
                val recordTime = args[7] as Long?
                reply.reply(listOf(null))
            }
            17 -> {
                val args = message as List<Any?>
                val endTime = args[0] as Long
                val startTime = args[1] as Long
                val shopNo = args[2] as String
                val channelList = args[3] as List<CamDeviceEnvelope>
                val shopId = args[4] as Long
                val wrapped: List<Any?> = try {
                    // endTime comes before startTime in both the message and this call, so
                    // reordering either side silently swaps the time range.
                    activity.openPlayback(endTime, startTime, shopNo, channelList, shopId)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            18 -> {
                val args = message as List<Any?>
                val shop = args[0] as ShopInfoEnvelope
                val shopId = args[1] as Long
                val loginName = args[2] as String
                val current = args[3] as Long
                val channelList = args[4] as List<CamDeviceEnvelope>
                val channel = args[5] as CamDeviceEnvelope?
                reply.reply(listOf(null))
            }
            19 -> {
                val args = message as List<Any?>
                val shop = args[0] as ShopInfoEnvelope
                val shopId = args[1] as Long
                val loginName = args[2] as String
                val current = args[3] as Long
                val channel = args[4] as CamDeviceEnvelope?
                reply.reply(listOf(null))
            }
            20 -> {
                val args = message as List<Any?>
                val shop = args[0] as ShopInfoEnvelope
                val deviceNo = args[1] as String
                val wrapped: List<Any?> = try {
                    activity.onEventReplayVideoPlayer(shop, deviceNo)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            21 -> {
                val args = message as List<Any?>
                val shop = args[0] as ShopInfoEnvelope
                val deviceNo = args[1] as String
                val second = args[2] as Long
                reply.reply(listOf(null))
            }
            22 -> {
                val args = message as List<Any?>
                val url = args[0] as String
                val wrapped: List<Any?> = try {
                    activity.updateApp(url)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            23 -> {
                val args = message as List<Any?>
                val key = args[0] as String
                val wrapped: List<Any?> = try {
                    activity.switchApiEnvironment(key)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            24 -> {
                val args = message as List<Any?>
                val text = args[0] as String
                val wrapped: List<Any?> = try {
                    activity.onWebSocketMessage(text)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            25 -> {
                val args = message as List<Any?>
                val errorMessage = args[0] as String
                val stackTrace = args[1] as String
                val context = args[2] as Map<Any?, Any?>?
                val wrapped: List<Any?> = try {
                    // Only the message and stack trace reach the activity; the decoded context map
                    // is not passed on.
                    activity.reportFlutterError(errorMessage, stackTrace)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            26 -> {
                val args = message as List<Any?>
                val level = args[0] as String
                val info = args[1] as String
                val data = args[2] as String?
                val wrapped: List<Any?> = try {
                    // The forwarded order is info, data, level, while the message order is level,
                    // info, data. For example, ["warn", "x", null] becomes logWithLevel("x", "",
                    // "warn").
                    activity.logWithLevel(info, data ?: "", level)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            27 -> {
                // A Pigeon-style async callback is built and then invoked at once, so the reply is
                // sent synchronously with listOf(Boolean).
                val callback = { result: Result<Boolean> ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(FlutterBridgePigeonUtils.wrapError(error))
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                }
                // The default true applies until the setter branch below has written this key, so
                // a fresh install reports voice play as on.
                val playVoice = SPUtil.preferences.getBoolean("evrevan_voice_play", true)
                callback(Result.success(playVoice))
            }
            1 -> {
                val args = message as List<Any?>
                val shopInfo = args[0] as ShopInfoEnvelope
                val timeNano = args[1] as Long
                val firstShopUUID = args[2] as String
                val wrapped: List<Any?> = try {
                    activity.switchArShopping(shopInfo, firstShopUUID)
                    listOf(null)
                } catch (exception: Throwable) {
                    FlutterBridgePigeonUtils.wrapError(exception)
                }
                reply.reply(wrapped)
            }
            // Nothing to do for this id but answer, so the Flutter side's call completes.
            28 -> {
                reply.reply(listOf(null))
            }
            else -> {
                // This branch serves id 29, "setVoicePlay", and also any id that no earlier branch
                // matches; it expects a Boolean at position 0.
                val args = message as List<Any?>
                val isOpen = args[0] as Boolean
                val callback = { result: Result<Boolean> ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(FlutterBridgePigeonUtils.wrapError(error))
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                }
                // The reply echoes isOpen rather than reading the preference back, so Dart sees
                // the requested value even if the write has not been persisted yet.
                SPUtil.preferences.edit().putBoolean("evrevan_voice_play", isOpen).apply()
                callback(Result.success(isOpen))
            }
        }
    }

    companion object {
        /**
         * Each channel name is built as PREFIX + API name + "." + method name, for example PREFIX
         * + "FlutterBridgeApi.setCurrentTab". The Dart side must use byte-for-byte the same name,
         * or its calls find no handler.
         */
        const val PREFIX = "dev.flutter.pigeon.evrevan_kdb_flutter_module."

        /**
         * The ids by method: each id answers on "<PREFIX>FlutterBridgeApi.<method>" (the Dart module's
         * older bridge, beside [PFNativeApi]). Method names are the activity calls the ids make; ids that
         * only decode their arguments are "call<id>"; an id no branch matches sets the voice-play switch.
         */
        val handlerIds: Map<String, Int> = linkedMapOf(
            "getLocalCamDeviceCovers" to 0, "switchArShopping" to 1, "setCurrentTab" to 2,
            "toggleNativeFragment" to 3, "setInterceptTouch" to 4, "onEventReplayReceived" to 5,
            "onTokenChanged" to 6, "setHostingDevice" to 7, "updateThemeFromFlutter" to 8, "call9" to 9,
            "startLiveFromFlutter" to 10, "call11" to 11, "moveTaskToBack" to 12, "onFlutterRouteChange" to 13,
            "call14" to 14, "call15" to 15, "call16" to 16, "openPlayback" to 17, "call18" to 18, "call19" to 19,
            "navEventReplayVideoPlayer" to 20, "call21" to 21, "downloadUpdate" to 22, "setDevKey" to 23,
            "sendMessage" to 24, "reportError" to 25, "logMessageWithLevel" to 26, "getVoicePlay" to 27,
            "call28" to 28, "setVoicePlay" to 29,
        )

        /** The [NativeMessageRouter] kinds by method, on "<PREFIX>NativeMessageRouter.<method>". */
        val routerKinds: Map<String, Int> = linkedMapOf(
            "openWisePlayer" to 0, "openMqttView" to 1, "popBack" to 2, "openFloating" to 3, "openPlayer" to 4,
        )

        /** Registers both bridges' handlers for the activity (Pigeon codec); a null activity removes them. */
        fun setUp(messenger: BinaryMessenger, activity: MainActivityWithFlutter?) {
            // Setting a handler replaces any handler already registered for that channel name.
            // Calling setUp again with a new activity therefore swaps every handler, and a null
            // activity unregisters them all, because activity?.let then yields null.
            for ((method, id) in handlerIds) {
                BasicMessageChannel(messenger, PREFIX + "FlutterBridgeApi." + method, PFNativeApi.codec)
                    .setMessageHandler(activity?.let { FlutterChannelHandler(it, id) })
            }
            // Router channels use the same codec as the bridge channels, so both bridges can pass
            // the same envelope types.
            for ((method, kind) in routerKinds) {
                BasicMessageChannel(messenger, PREFIX + "NativeMessageRouter." + method, PFNativeApi.codec)
                    .setMessageHandler(activity?.let { NativeMessageRouter(it, kind) })
            }
        }
    }
}
