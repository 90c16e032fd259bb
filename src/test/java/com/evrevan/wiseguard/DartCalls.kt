package com.evrevan.wiseguard

import android.os.Looper
import com.evrevan.wiseguard.flutter.PFNativeApi
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartMessenger
import java.nio.ByteBuffer
import org.robolectric.Shadows.shadowOf

/**
 * A Pigeon call as the Dart side sends it through the cached engine "main" ([channel] after the module's
 * prefix, e.g. "PFNativeApi.onTokenChanged"), once the main looper has run; the decoded reply.
 */
fun dartCall(channel: String, vararg args: Any?): Any? {
    // Needs an engine cached as "main", so the launcher activity must already be set up; otherwise
    // the !! fails.
    val messenger = FlutterEngineCache.getInstance().get("main")!!.dartExecutor.binaryMessenger as DartMessenger
    var reply: ByteBuffer? = null
    messenger.handleMessageFromDart("dev.flutter.pigeon.evrevan_kdb_flutter_module.$channel",
        PFNativeApi.codec.encodeMessage(args.toList())) { reply = it }
    // The reply may come through the main looper, so it is run before decoding; if nothing
    // answers, reply stays null.
    shadowOf(Looper.getMainLooper()).idle()
    return PFNativeApi.codec.decodeMessage(reply)
}
