package androidx.camera.core.processing

import android.content.Context
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.recyclerview.widget.DiffUtil

import cn.jpush.android.api.NotificationMessage

import com.tundralabs.fluttertts.FlutterTtsPlugin
import com.evrevan.common.util.SPUtil
import com.evrevan.wiseguard.push.PushMessageReceiver
import com.evrevan.wiseguard.ui.EventsAdapter
import com.evrevan.wiseguard.ui.GuardNewLiveFragment

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.A_2
import io.flutter.plugins.webviewflutter.E_2
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * Runnable that packs several unrelated callbacks into one class; kind picks the branch and first,
 * second and third are cast to that branch's types, so a wrong combination fails with
 * ClassCastException when run, not when built.
 */
class h(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val processor = first as DefaultSurfaceProcessor
                // The flag is read when the task runs, not when it was queued, so a change made
                // before execution decides which of the two runnables fires.
                if (processor.j) (second as Runnable).run()
                else (third as Runnable).run()
            }
            1 -> {
                val node = first as SurfaceProcessorNode
                node.a(second as SurfaceEdge, third as MutableMap.MutableEntry<*, *>)
            }
            2 -> {
                val processor = first as DualSurfaceProcessor
                // Same choice as kind 0: the processor flag at run time picks second or third, and
                // the other runnable is never run.
                if (processor.f) (second as Runnable).run()
                else (third as Runnable).run()
            }
            3 -> {
                val dispatcher = first as AudioRendererEventListener.EventDispatcher
                val format = second as Format
                val evaluation = third as DecoderReuseEvaluation
                // Throws NullPointerException if the dispatcher has no listener when the task
                // runs.
                dispatcher.listener!!.onAudioInputFormatChanged(format, evaluation)
            }
            4 -> {
                val dispatcher = first as DrmSessionEventListener.EventDispatcher
                // Window index and period id are read from the dispatcher when the task runs, so
                // they reflect its state at that moment.
                val windowIndex = dispatcher.windowIndex
                val e = third as Exception
                val l = second as DrmSessionEventListener
                l.onDrmSessionManagerError(windowIndex, dispatcher.mediaPeriodId, e)
            }
            5 -> {
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val windowIndex = dispatcher.windowIndex
                val data = third as MediaLoadData
                val l = second as MediaSourceEventListener
                l.M(windowIndex, dispatcher.mediaPeriodId, data)
            }
            6 -> {
                val dispatcher = first as VideoRendererEventListener.EventDispatcher
                val format = second as Format
                val evaluation = third as DecoderReuseEvaluation
                // Throws NullPointerException if the dispatcher has no listener when the task
                // runs.
                dispatcher.listener!!.onVideoInputFormatChanged(format, evaluation)
            }
            7 -> {
                val result = first as DiffUtil.DiffResult
                val adapter = third as EventsAdapter
                // Updates are dispatched before the optional runnable, so the runnable sees the
                // adapter already refreshed; a null second simply skips it.
                result.dispatchUpdatesTo(adapter)
                if (second != null) (second as Runnable).run()
            }
            8 -> {
                val msg = first as NotificationMessage
                // Every notification is posted on the default EventBus, whether or not a sound is
                // played after it.
                EventBus.getDefault().post(
                    mapOf(
                        Pair("title", msg.notificationTitle),
                        Pair("message", msg.notificationContent),
                        Pair("extra", msg.notificationExtras)
                    )
                )
                // Sound defaults to on when the preference has never been stored.
                if (SPUtil.preferences.getBoolean("evrevan_voice_play", true)) {
                    val title = msg.notificationTitle
                    // A null or empty title, or a null context, posts the event but plays nothing.
                    if (!title.isNullOrEmpty()) {
                        val ctx = second as Context?
                        if (ctx != null) {
                            val receiver = third as PushMessageReceiver
                            // Only the first matching keyword plays; a title with neither keyword
                            // stays silent.
                            if (title.contains("\u8fdb\u5e97")) {
                                receiver.soundPlayer.play(ctx, com.evrevan.wiseguard.R.raw.inclip)
                            } else if (title.contains("\u6d88\u8d39")) {
                                receiver.soundPlayer.play(ctx, com.evrevan.wiseguard.R.raw.outclip)
                            }
                        }
                    }
                }
            }
            9 -> {
                val fragment = first as GuardNewLiveFragment
                // Every device whose number matches is updated, so duplicate numbers each get the
                // image and each refresh their own row.
                for ((i, data) in fragment.deviceList.withIndex()) {
                    // A null second matches only devices whose number is also null.
                    if (data.deviceNo == second as String?) {
                        data.screenImg = third as String?
                        fragment.getDeviceAdapter().h(i)
                    }
                }
            }
            10 -> {
                // This callback always fails.
                first as WebViewClientProxyApi.WebViewClientCompatImpl
                // The cast still checks the receiver type before the throw; a wrong type gives
                // ClassCastException instead.
                throw NullPointerException()
            }
            11 -> {
                // This callback always fails.
                first as WebViewClientProxyApi.WebViewClientCompatImpl
                throw NullPointerException()
            }
            12 -> {
                val impl = first as WebViewClientProxyApi.WebViewClientImpl
                // The reply handler and the callback are built before the message is sent; the
                // framework calls the callback when the Dart side answers.
                val reply = E_2(2)
                val api = impl.a
                val view = second as WebView
                val request = third as ClientCertRequest
                // The channel name must match the Dart side exactly, or the message gets no
                // handler.
                BasicMessageChannel(
                    api.a().a, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                    api.a().a(), null
                ).send(listOf(impl, view, request), A_2(8, reply))
            }
            13 -> {
                val impl = first as WebViewClientProxyApi.WebViewClientImpl
                val reply = E_2(2)
                val api = impl.a
                val view = second as WebView
                val request = third as WebResourceRequest
                BasicMessageChannel(
                    api.a().a, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading",
                    api.a().a(), null
                ).send(listOf(impl, view, request), A_2(9, reply))
            }
            else -> {
                val plugin = first as FlutterTtsPlugin
                // With no channel set, the call is skipped without error; no result callback is
                // passed, so the outcome is ignored.
                plugin.b?.invokeMethod(second as String, third as Serializable?, null)
            }
        }
    }

    /**
     * Stores the runnable as second and the adapter as third, matching the casts in kind 7.
     */
    constructor(result: DiffUtil.DiffResult, adapter: EventsAdapter, runnable: Runnable?)
        : this(7, result, runnable, adapter)

    /**
     * Any kind that has no branch of its own falls into the else branch, so 14 selects the
     * text-to-speech call.
     */
    constructor(plugin: FlutterTtsPlugin, method: String, arguments: Serializable?)
        : this(14, plugin, method, arguments)
}
