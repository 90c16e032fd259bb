package app.listener

import android.graphics.Bitmap
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.Track

import app.dispatch.FunctionAdapter2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.common.base.Function
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.hjq.permissions.OnPermissionCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener
import com.evrevan.common.mvvm.BaseQListFragment
import com.evrevan.common.mvvm.viewmodel.BaseQListViewModel
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.evrevan_player.controllers.VideoRecorderController
import com.evrevan.wiseguard.MainActivityWithFlutter
import com.evrevan.wiseguard.MultiPlayerActivity
import com.evrevan.wiseguard.VideoPlayBackLandActivity
import com.evrevan.wiseguard.floatingWindow.TalkFloatingWindow
import com.evrevan.wiseguard.player.KDBLivePlayer

import dev.steenbakker.mobile_scanner.`MobileScanner$createSurfaceProvider$1$1$1`
import dev.steenbakker.mobile_scanner.c_2
import dev.steenbakker.mobile_scanner.d
import dev.steenbakker.mobile_scanner.e

import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.embedding.engine.systemchannels.PlatformViewsChannel
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.util.ViewUtils
import io.flutter.view.TextureRegistry

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executors

import okhttp3.EventListener

import org.json.JSONException
import org.json.JSONObject

/**
 * 通用监听器：按 [kind] 选择行为，并把回调转给 [target]。
 */
class ActionHandler(val kind: Int, val target: Any?)
    : ViewUtils.ViewVisitor, EventListener.Factory, InputConnectionCompat.OnCommitContentListener, ListenerSet.Event<AnalyticsListener>, BinarySearchSeeker.SeekTimestampConverter, Function<Track?, Track?>, AccessibilityViewCommand, ObjectConstructor<Any?>, GSYVideoShotListener, OnApplyWindowInsetsListener, OnItemClickListener, OnPermissionCallback, Preview.SurfaceProvider, OnSuccessListener<Any?>, OnFailureListener, OnCompleteListener<Any?>, ZoomSuggestionOptions.ZoomCallback, KeyEventChannel.EventResponseHandler, BasicMessageChannel.Reply<Any?>, PlatformViewsChannel.PlatformViewBufferResized, OnRefreshListener {

    // The second argument is accepted but not kept.
    constructor(kind: Int, source: Any?, target: Any?) : this(kind, target)

    override fun perform(view: View): Boolean {
        return (target as BottomSheetDragHandleView).expandOrCollapseBottomSheetIfPossible();
    }

    override fun run(view: View): Boolean {
        var matches = false
        // True if the view is an instance of any listed class. An empty array gives false. The
        // loop does not stop early, but the result is the same.
        for (i in 0 until (target as Array<Class<*>>).size) {
            if ((target as Array<Class<*>>)[i].isInstance(view)) {
                matches = true
            }
        }
        return matches
    }

    /**
     * Identity: returns the track unchanged, including null.
     */
    override fun apply(input: Track?): Track? {
        return input;
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val flac = target as FlacStreamMetadata
        // Converts microseconds to a sample index, clamped to 0..totalSamples-1. At 44100 Hz,
        // 2,000,000 µs gives 2,000,000 * 44100 / 1,000,000 = 88200. Multiplying before dividing
        // keeps sub-second precision.
        return Util.constrainValue(timeUs * flac.sampleRate / 1000000L, 0L, flac.totalSamples - 1)
    }

    /**
     * Kind 9 shows the shot on the live player and pauses it. Any other kind stores a frame on the
     * recorder controller.
     */
    override fun getBitmap(bitmap: Bitmap?) {
        when (kind) {
            9 -> {
                val ubiBaseLivePlayer = target as KDBLivePlayer
                ubiBaseLivePlayer.coverImageView?.setImageBitmap(bitmap)
                ubiBaseLivePlayer.stateListener?.onShotBitmap(bitmap)
                // The cover image and the listener get the bitmap before the state changes to
                // PAUSED.
                ubiBaseLivePlayer.setStateAndUi(EvreVanBaseLivePlayer.PlayerState.PAUSED)
            }
            else -> {
                (target as VideoRecorderController).lastFrameBitmap =
                    bitmap?.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
            }

        }

    }

    /**
     * Refreshes with an empty parameter map.
     */
    override fun onRefresh(it: RefreshLayout) {
        val baseQListFragment = target as BaseQListFragment;
        (baseQListFragment.mViewModel as BaseQListViewModel<*>).refresh(
            HashMap(),
            e(1, baseQListFragment)
        );
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // In landscape, top and bottom padding are 0. Left and right padding are always applied.
        // The insets are returned unchanged, so children still receive them.
        insets.getInsets(519)
            .let {
                v.setPadding(
                    it.left,
                    if ((target as MainActivityWithFlutter).isLandscape) 0 else it.top,
                    it.right,
                    if ((target as MainActivityWithFlutter).isLandscape) 0 else it.bottom
                )
            }
        return insets
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Kind 12 selects the device in the multi-player screen. Any other kind selects it in the
        // landscape playback screen.
        when (kind) {
            12 -> {
                (target as MultiPlayerActivity).selectDevice(position)
            }

            else -> {
                (target as VideoPlayBackLandActivity).selectDevice(position)
            }
        }

    }

    override fun onResult(grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        // Reports only when nothing was denied. A partial grant produces no callback, and false is
        // never sent from here.
        if (deniedList.isEmpty()) {
            (target as TalkFloatingWindow).listener?.onPermissionResult(true);
        }
    }

    override fun onSurfaceRequested(surfaceRequest: SurfaceRequest) {
        val surfaceProducer = target as TextureRegistry.SurfaceProducer
        surfaceProducer.setCallback(`MobileScanner$createSurfaceProvider$1$1$1`(surfaceRequest))

        // Size the producer to the resolution the camera asks for.
        val resolutionSize: Size = surfaceRequest.resolution
        // The producer's buffers take the camera's requested size, for example 1280x720.
        surfaceProducer.setSize(resolutionSize.width, resolutionSize.height)

        // Provide CameraX with a surface.
        val flutterSurface: Surface = surfaceProducer.surface
        // Each request gets its own single-thread executor for the provideSurface result callback.
        val executor = Executors.newSingleThreadExecutor()
        surfaceRequest.provideSurface(flutterSurface, executor, androidx.window.layout.a_2(1, flutterSurface))
    }

    /**
     * Kind 16 forwards the result to a FunctionAdapter2. Any other kind forwards it to the c_2
     * target.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            16 -> {
                (target as FunctionAdapter2).invoke(result)
            }

            else -> {
                (target as c_2).invoke(result)
            }
        }
    }

    /**
     * localizedMessage can be null. Falling back to toString means the callback always receives a
     * non-null string.
     */
    override fun onFailure(exception: Exception) {
        (target as d).invoke(exception.localizedMessage ?: exception.toString())
    }

    /**
     * Kind 7 calls the no-arg constructor. Any other kind allocates the class without running a
     * constructor, so field initializers and constructor logic never run.
     */
    override fun construct(): Any? {
        return when (kind) {
            7 -> {
                val constructor = target as Constructor<out Any?>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                            constructor
                        ) + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    // Unwraps the constructor's own exception so it becomes the cause, not the
                    // reflective wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                            constructor
                        ) + "' with no args",
                        e.cause as? Throwable
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
                }
            }

            else -> try {
                UnsafeAllocator.INSTANCE.newInstance(target as Class<out Any>?)
            } catch (e: java.lang.Exception) {
                throw java.lang.RuntimeException(
                    ("Unable to create instance of " + target + ". "
                            + "Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args "
                            + "constructor may fix this problem."), e
                )
            }
        }
    }

    /**
     * Closes the scanner whether the task succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as BarcodeScanner).close()
    }

    /**
     * Intentionally reports nothing to the listener.
     */
    override fun invoke(listener: AnalyticsListener) {
        // Nothing is reported to the listener.
    }

    /**
     * Width and height are sent as doubles, for example 1080 becomes 1080.0.
     */
    override fun run(bufferSize: PlatformViewsChannel.PlatformViewBufferSize) {
        (target as MethodChannel.Result).success(
            hashMapOf(
                "width" to bufferSize.width.toDouble(),
                "height" to bufferSize.height.toDouble(),
            )
        )
    }

    override fun reply(reply: Any?) {
        // Defaults to not handled. A null reply or a JSONException still reaches the callback,
        // with false.
        var handled = false
        if (reply != null) {
            try {
                // getBoolean throws JSONException when "handled" is missing or not a boolean. That
                // case is logged, not rethrown.
                handled = (reply as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
            }
        }
        ((target as ActionHandler).target as KeyboardManager.Responder.OnKeyEventHandledCallback).onKeyEventHandled(handled)
    }
}
