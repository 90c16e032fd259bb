package androidx.camera.core.streamsharing

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.PopupWindow
import android.widget.TextView

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.extensions.core.util.function.Consumer

import callbacks.PermissionCallback

import com.drake.brv.BindingAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowViewClickListener
import com.evrevan.common.ext.view.visible
import com.evrevan.common.util.SPUtil
import com.evrevan.common.util.dpToPx
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.floatingWindow.DismissListener
import com.evrevan.wiseguard.floatingWindow.ItemSelectHandler
import com.evrevan.wiseguard.floatingWindow.OperateConfigAdapter
import com.evrevan.wiseguard.floatingWindow.OperationFloatingWindow
import com.evrevan.wiseguard.floatingWindow.TalkFloatingWindow

import kotlin.jvm.internal.Ref

/**
 * One class implements several single-method interfaces; kind chooses the behaviour only where a
 * method has more than one branch.
 */
class c_2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : AsyncFunction<Void?, Any?>, ListenerSet.Event<AnalyticsListener>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>, Consumer<Int>, Config.OptionMatcher,
    OnWindowViewClickListener {

    override fun a(easyWindow: EasyWindow, view: View) {
        when (kind) {
            13 -> {
                //需要登录，不处理点击事件
                if (SPUtil.getString("token") != null) {
                    val iconStatus = easyWindow.c?.findViewById<TextView>(R.id.status)
                    val floatingWindow = first as OperationFloatingWindow
                    // The first tap on a hidden status only shows it; the menu opens only on a tap
                    // while it is visible.
                    if (iconStatus != null && iconStatus.getVisibility() == View.VISIBLE) {
                        val listIcon = floatingWindow.popup
                        // A popup that is already showing is left as is, so repeated taps never
                        // stack menus.
                        if (listIcon == null || !listIcon.isShowing()) {
                            val activity = second as Activity
                            val contentView = LayoutInflater.from(activity).inflate(R.layout.popu_window_layout, null)
                            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_test)
                            // The holder is filled before the adapter is used, so the selection
                            // handler and dismiss listener see the same adapter.
                            val adapterRef = Ref.ObjectRef<BindingAdapter>()
                            val adapter: BindingAdapter = OperateConfigAdapter(
                                ItemSelectHandler(floatingWindow, adapterRef, activity)
                            )
                            adapterRef.element = adapter
                            adapter.G(floatingWindow.items)

                            recyclerView.setLayoutManager(GridLayoutManager(activity))
                            recyclerView.setAdapter(adapterRef.element)

                            val popupWindow = PopupWindow(
                                contentView,
                                dpToPx(activity, 300f),
                                dpToPx(activity, 342f),
                                true
                            )
                            popupWindow.setOutsideTouchable(true)
                            popupWindow.setBackgroundDrawable(null)

                            floatingWindow.popup = popupWindow
                            val parentView = activity.findViewById<View>(android.R.id.content)
                            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                val paddingEnd = dpToPx(activity, 56f)
                                var bottomNavHeight = dpToPx(activity, 32f)

                                // From API 30 the real navigation bar height replaces the 32dp
                                // default; with no insets attached it becomes 0.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    val windowInsets = parentView.getRootWindowInsets()
                                    if (windowInsets != null) {
                                        val insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
                                        bottomNavHeight = insets?.bottom ?: 0
                                    } else {
                                        bottomNavHeight = 0
                                    }
                                }

                                // With a 48dp bar at density 2, the bar is 96px and the offset is
                                // 96 + 112 = 208px above the bottom.
                                val bottomMargin = bottomNavHeight + paddingEnd
                                popupWindow.showAtLocation(parentView, Gravity.START or Gravity.BOTTOM, 0, bottomMargin)
                            } else {
                                popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0)
                            }

                            popupWindow.setOnDismissListener(DismissListener(adapterRef, floatingWindow))
                        }
                    } else if (iconStatus != null) {
                        iconStatus.visible()
                    }
                    // Each handled tap reschedules the hide task for 5 seconds later.
                    easyWindow.g(floatingWindow.hideTask, 5000L)
                }
            }
            else -> {
                //需要登录，不处理点击事件
                if (SPUtil.getString("token") != null) {
                    val iconStatus = easyWindow.c?.findViewById<TextView>(2131297353)
                    val floatingWindow = first as TalkFloatingWindow
                    if (iconStatus != null && iconStatus.getVisibility() == View.VISIBLE) {
                        when (floatingWindow.state) {
                            TalkFloatingWindow.State.IDLE -> {
                                // Inside the IDLE branch this test is always true.
                                if (floatingWindow.state != TalkFloatingWindow.State.AWAY) {
                                    val permissions = XXPermissions(second as Activity)
                                    // If the permission list has no entry, a standard dangerous
                                    // permission is made with 23 and registered, so later lookups
                                    // reuse it.
                                    var permission: IPermission? = PermissionLists.d("android.permission.RECORD_AUDIO")
                                    if (permission == null) {
                                        val standardPermission = StandardDangerousPermission(
                                            "android.permission.RECORD_AUDIO", null, 23
                                        )
                                        permission = standardPermission
                                        PermissionLists.a.d(standardPermission.a, permission)
                                    }
                                    val requested = permissions.a
                                    // Removing before adding keeps one copy of the permission in
                                    // the request list.
                                    requested.remove(permission)
                                    requested.add(permission)
                                    permissions.b(PermissionCallback(14, floatingWindow))
                                }
                            }
                            TalkFloatingWindow.State.LOADING -> {
                                // Throws if Toaster was never set up; a missing string shows the
                                // resource id as text instead.
                                val context: Context = Toaster.a
                                    ?: throw IllegalStateException("Toaster has not been initialized")
                                val text: CharSequence = try {
                                    context.getResources().getText(2131821233)
                                } catch (e: Resources.NotFoundException) {
                                    2131821233.toString()
                                }
                                val params = ToastParams()
                                params.a = text
                                params.b = 0
                                Toaster.b(params)
                            }
                            TalkFloatingWindow.State.TALKING -> {
                                floatingWindow.listener?.onTalkChanged(false)
                            }
                            TalkFloatingWindow.State.AWAY -> {
                                floatingWindow.listener?.onAwayClicked()
                            }
                        }
                    } else if (iconStatus != null) {
                        iconStatus.visible()
                    }
                    // Reschedules hiding in every visible state, after any action above has been
                    // taken.
                    easyWindow.g(floatingWindow.hideTask, 5000L)
                }
            }
        }
    }

    override fun accept(value: Int) {
        WindowAreaControllerImpl.b(first as WindowAreaControllerImpl, value)
        // This callback always fails after notifying the controller.
        throw NullPointerException()
    }

    override fun apply(input: Void?): ListenableFuture<Any?> {
        val control = first as VirtualCameraControl
        val captureConfigs = second as ArrayList<*>
        // A missing option makes a is throw IllegalArgumentException, which selects the default:
        // quality 100, rotation 0. Only the first capture config is read.
        val qualityOptions = (captureConfigs[0] as CaptureConfig).b
        val jpegQuality = try {
            qualityOptions.a(CaptureConfig.j)
        } catch (e: IllegalArgumentException) {
            100
        } as Int
        val rotationOptions = (captureConfigs[0] as CaptureConfig).b
        val rotationDegrees = try {
            rotationOptions.a(CaptureConfig.i)
        } catch (e: IllegalArgumentException) {
            0
        } as Int
        // Without a node the future fails at once rather than waiting for the pipeline.
        val node = (control.c.b as StreamSharing).t
        val future = if (node != null) {
            val processor = node.a
            Futures.h(
                CallbackToFutureAdapter.getFuture(
                    androidx.camera.core.processing.c_2(processor, jpegQuality, rotationDegrees)
                )
            )
        } else {
            Futures.e(Exception("Failed to take picture: pipeline is not ready."))
        }
        @Suppress("UNCHECKED_CAST")
        return future as ListenableFuture<Any?>
    }

    override fun b(listener: AnalyticsListener, flags: FlagSet) {
        val collector = first as DefaultAnalyticsCollector
        // Events pair the listener's flags with the collector's event times.
        val events = AnalyticsListener.Events(flags, collector.e)
        listener.onEvents(second as Player, events)
    }

    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            1 -> listener.G(first as AnalyticsListener.EventTime, second as Exception)
            2 -> listener.onPlaybackParametersChanged(first as AnalyticsListener.EventTime, second as PlaybackParameters)
            3 -> listener.onTracksChanged(first as AnalyticsListener.EventTime, second as Tracks)
            4 -> listener.t(first as AnalyticsListener.EventTime, second as DecoderCounters)
            5 -> listener.onMetadata(first as AnalyticsListener.EventTime, second as Metadata)
            6 -> listener.o(first as AnalyticsListener.EventTime, second as PlaybackException)
            7 -> listener.onVideoSizeChanged(first as AnalyticsListener.EventTime, second as VideoSize)
            8 -> listener.b(first as AnalyticsListener.EventTime, second)
            else -> listener.onAudioAttributesChanged(first as AnalyticsListener.EventTime, second as AudioAttributes)
        }
    }

    /**
     * The timestamp is not stored; only the event time and value are kept under kind 8.
     */
    constructor(eventTime: AnalyticsListener.EventTime, value: Any?, timestamp: Long)
        : this(8, eventTime, value)
}
