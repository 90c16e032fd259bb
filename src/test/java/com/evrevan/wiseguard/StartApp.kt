package com.evrevan.wiseguard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrevan.wiseguard.flutter.CamDeviceEnvelope
import com.evrevan.wiseguard.flutter.PFNativeApi
import com.evrevan.wiseguard.flutter.ShopInfoEnvelope
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.FlutterException
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import java.io.File
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (not part of the test run): Robolectric creates the application that the
 * manifest names, then this launches the launcher intent. With -Dcalls=FILE it then delivers the file's
 * Dart-side calls, one a line, through the cached engine's messenger as the Dart side would send them,
 * and prints each reply, what native code sent to Dart and the activities it started. At the end it
 * prints what the screen shows and keeps a screenshot in target/start/screen.png.
 *
 * A call line is the channel name and its JSON arguments ('#' starts a comment line):
 * - a Pigeon channel (dev.flutter.pigeon.…): the JSON array of the method's arguments, encoded with
 *   PFNativeApi.codec; integers are 64-bit; {"ShopInfoEnvelope": {…}} and {"CamDeviceEnvelope": {…}}
 *   (field names as in those classes) are the Pigeon classes;
 * - any other channel (method channels: flutter/platform_views, uni-player_<id>, the event channel):
 *   {"method": NAME, "args": ARGS}, encoded with the standard method codec.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // If no launch intent comes back, the same MAIN/LAUNCHER query is built by hand, limited
        // to this package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val resolved = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo?.name
        println("launcher: $resolved")
        val activityClass = try {
            // A null resolved name becomes "", which Class.forName rejects with
            // ClassNotFoundException, so past this point resolved is non-null.
            Class.forName(resolved ?: "").asSubclass(android.app.Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("the launcher activity is not in the build yet")
            return
        }
        // setClassName pins the intent to the resolved activity, so the launched activity matches
        // the one that was printed.
        val activity = Robolectric.buildActivity(activityClass, launch.setClassName(app, resolved!!)).setup().get()
        ShadowLooper.idleMainLooper()
        // Calls go out only when -Dcalls names a non-blank path. The looper is idled before, so
        // startup work has run, and after, so their follow-ups have run.
        System.getProperty("calls")?.takeIf { it.isNotBlank() }?.let { deliverCalls(File(it), activity) }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("screen:")
        describe(root, 1)
        // A view that was never laid out has size 0, and Bitmap.createBitmap rejects a zero
        // dimension. Coercing to 1 still writes a 1x1 screenshot.
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates target/start on the first run.
        val out = File("target/start/screen.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath} (${width}x$height)")
    }

    private fun deliverCalls(file: File, activity: android.app.Activity) {
        // The messenger must be a DartMessenger, because messagesToDart and handleMessageFromDart
        // are used below.
        val messenger = FlutterEngineCache.getInstance().get("main")?.dartExecutor?.binaryMessenger as? DartMessenger
        if (messenger == null) {
            println("no engine cached under \"main\": the calls are not delivered")
            return
        }
        println("calls from ${file.path}:")
        // Counts the messages to Dart already recorded, so each call prints only the ones it
        // caused.
        var seen = messenger.messagesToDart.size
        for (line in file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            // Everything before the first space is the channel. A line with only a channel name
            // parses as JSON null.
            val channel = line.substringBefore(' ')
            val json = JSONTokener(line.substringAfter(' ', "null")).nextValue()
            val pigeon = channel.startsWith("dev.flutter.pigeon.")
            val message = if (pigeon) {
                PFNativeApi.codec.encodeMessage(fromJson(json, true))
            } else {
                // A non-Pigeon line must be an object with "method". A missing "args" comes back
                // from opt as null and is sent as no arguments.
                val call = json as JSONObject
                StandardMethodCodec.INSTANCE.encodeMethodCall(
                    MethodCall(call.getString("method"), fromJson(call.opt("args"), false)))
            }
            println("  -> $channel ${json}")
            var replied = false
            var reply: ByteBuffer? = null
            // replied is set by the reply callback. If it has not run by the end of settle(), the
            // call prints "(none yet)". A null reply means an empty answer.
            messenger.handleMessageFromDart(channel, message) { replied = true; reply = it }
            settle()
            println("     reply: " + when {
                !replied -> "(none yet)"
                reply == null -> "(empty: no handler, or not implemented)"
                // Pigeon replies are decoded whole. A method channel reply is a success/error
                // envelope, and decodeEnvelope throws FlutterException for an error.
                pigeon -> PFNativeApi.codec.decodeMessage(reply).toString()
                else -> try {
                    "success ${StandardMethodCodec.INSTANCE.decodeEnvelope(reply)}"
                } catch (e: FlutterException) {
                    "error ${e.code}: ${e.message} ${e.details ?: ""}"
                }
            })
            val sent = messenger.messagesToDart
            // Only the messages added since the previous call are printed.
            for (m in sent.subList(seen, sent.size)) println("     to Dart: ${m.channel} ${describeToDart(m.channel, m.message)}")
            seen = sent.size
            // nextStartedActivity removes each intent it returns, so this drains every start from
            // this call and later calls won't print it again.
            while (true) {
                val started = shadowOf(activity).nextStartedActivity ?: break
                println("     started: ${started.component?.className ?: started.action} ${started.data ?: ""} ${started.extras?.keySet()?.joinToString() ?: ""}")
            }
        }
    }

    /** Runs the main looper until background work (network, players) has had a moment to land. */
    private fun settle() {
        // Six rounds of idle plus 50 ms give background threads about 300 ms to post to the main
        // looper. The final idle runs whatever they posted last.
        repeat(6) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun describeToDart(channel: String, message: ByteBuffer?): String {
        if (message == null) return "(empty)"
        // Any decoding failure falls back to printing the byte count still remaining.
        return runCatching {
            when {
                channel.startsWith("dev.flutter.pigeon.") -> PFNativeApi.codec.decodeMessage(message).toString()
                // flutter/navigation uses the JSON method codec, and flutter/system is printed as
                // UTF-8 text. Every other channel is read with the standard method codec.
                channel == "flutter/navigation" -> JSONMethodCodec.INSTANCE.decodeMethodCall(message).let { "${it.method} ${it.arguments}" }
                channel == "flutter/system" -> StandardCharsets.UTF_8.decode(message).toString()
                else -> StandardMethodCodec.INSTANCE.decodeMethodCall(message).let { "${it.method} ${it.arguments}" }
            }
        }.getOrElse { "(${message.remaining()} bytes)" }
    }

    /**
     * On Pigeon channels every integer becomes a Long. Elsewhere an integer stays an Int when it
     * fits, so 5 becomes Int and 3000000000 becomes Long. Other numbers become Double.
     */
    private fun fromJson(value: Any?, pigeon: Boolean): Any? = when (value) {
        null, JSONObject.NULL -> null
        is JSONArray -> (0 until value.length()).map { fromJson(value.get(it), pigeon) }
        is JSONObject -> {
            val keys = value.keys().asSequence().toList()
            // Only a Pigeon object with exactly one key whose value is an object can be a class
            // wrapper. Any other single-key object stays a map.
            val fields = if (pigeon && keys.size == 1) value.optJSONObject(keys[0]) else null
            when {
                // shopCode and shopId are required, and getString/getLong throw when they are
                // missing. A missing or empty shopName becomes null.
                fields != null && keys[0] == "ShopInfoEnvelope" -> ShopInfoEnvelope(
                    fields.getString("shopCode"), fields.getLong("shopId"),
                    fields.optString("shopName").ifEmpty { null }, longOrNull(fields, "accountPosition"),
                    longOrNull(fields, "shopType"))
                // deviceNo is required. online is null when the key is absent.
                fields != null && keys[0] == "CamDeviceEnvelope" -> CamDeviceEnvelope(
                    fields.optString("productKey").ifEmpty { null }, fields.getString("deviceNo"),
                    longOrNull(fields, "channelId"), longOrNull(fields, "deviceId"),
                    if (fields.has("online")) fields.getBoolean("online") else null,
                    fields.optString("image").ifEmpty { null })
                else -> keys.associateWith { fromJson(value.get(it), pigeon) }
            }
        }
        is Int, is Long -> if (pigeon || (value as Number).toLong() !in Int.MIN_VALUE..Int.MAX_VALUE) {
            (value as Number).toLong()
        } else {
            (value as Number).toInt()
        }
        is Number -> value.toDouble()
        else -> value
    }

    /**
     * A missing key and an explicit JSON null both give null.
     */
    private fun longOrNull(o: JSONObject, key: String): Long? = if (o.has(key) && !o.isNull(key)) o.getLong(key) else null

    private fun describe(view: View, depth: Int) {
        // Skips both GONE and INVISIBLE views together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // The id's entry name is printed only when resources can resolve it. Ids they cannot
        // resolve are silently left out.
        val name = view.resources?.takeIf { view.id != View.NO_ID }
            ?.let { res -> runCatching { res.getResourceEntryName(view.id) }.getOrNull() }
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (name?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1)
    }
}
