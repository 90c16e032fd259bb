/*
 * Runs a Flutter UI from an engine cached under "main" next to a native live-video fragment in one
 * activity, and answers Flutter's calls into native code. onCreate looks up that engine and
 * registers this activity with PFNativeApi and FlutterChannelHandler. It then creates the
 * Flutter-bound APIs, a volume event channel and the "uni-player" view factory, and adds the
 * Flutter fragment plus a hidden native fragment. Calls from Flutter, such as device lists, route
 * and token changes, theme colours and playback requests, become calls on nativeFragment, the
 * right-side floating windows, SPUtil, Bugly or VideoPlayBackLandActivity intents. EventBus events
 * travel the other way, back to Flutter through the FP* APIs. The lateinit fragments and engine
 * are set only in onCreate, so every bridge callback depends on onCreate having run.
 */
package com.evrevan.wiseguard

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport
import com.evrevan.common.audio.AudioManager
import com.evrevan.common.ext.requestNoCheck
import com.evrevan.common.util.LogUtil
import com.evrevan.common.util.SPUtil
import com.evrevan.wiseguard.api.ApiConfigAlpha
import com.evrevan.wiseguard.api.ApiConfigDev
import com.evrevan.wiseguard.api.ApiConfigProd
import com.evrevan.wiseguard.api.ApiService
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.bean.EventMsgBean
import com.evrevan.wiseguard.bean.GuardRecordBean
import com.evrevan.wiseguard.bean.WebSocketMsg
import com.evrevan.wiseguard.floatingWindow.BaseRightSideFloatingWindow
import com.evrevan.wiseguard.floatingWindow.RightSideFloatingWindowManager
import com.evrevan.wiseguard.flutter.CamDeviceEnvelope
import com.evrevan.wiseguard.flutter.FPFlutterApi
import com.evrevan.wiseguard.flutter.FPFlutterLocalCamDeviceCoverApi
import com.evrevan.wiseguard.flutter.FlutterChannelHandler
import com.evrevan.wiseguard.flutter.FlutterBridge
import com.evrevan.wiseguard.flutter.FlutterPlayerHolder
import com.evrevan.wiseguard.flutter.HostingStatusFlutterApi
import com.evrevan.wiseguard.flutter.PFNativeApi
import com.evrevan.wiseguard.flutter.PlayerPlatformViewFactory
import com.evrevan.wiseguard.flutter.RecordFlutterApi
import com.evrevan.wiseguard.flutter.ShopInfoEnvelope
import com.evrevan.wiseguard.flutter.events.FloatingWindowReturnEvent
import com.evrevan.wiseguard.flutter.events.LocalCamCoverSavedEvent
import com.evrevan.wiseguard.model.GuardPlayModel
import com.evrevan.wiseguard.player.KDBLivePlayer
import com.evrevan.wiseguard.ui.GuardNewLiveFragment
import com.evrevan.wiseguard.ui.InterceptingFrameLayout
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.EventChannel
import java.util.Objects
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

// ---------------------------------------------------------------------------
// 颜色解析：支持 #RRGGBB / #AARRGGBB / 0xRRGGBB / 0xAARRGGBB / 十进制
// ---------------------------------------------------------------------------

private fun parseColorString(hex: String): Int? {
    // Surrounding whitespace is trimmed first, so a blank string returns null before any parser
    // runs.
    val s = hex.trim()
    if (s.isEmpty()) return null
    return try {
        when {
            s.startsWith("#") -> Color.parseColor(s)
            // Long.decode is used because an ARGB value with a high alpha byte is above
            // Int.MAX_VALUE, and toInt keeps the low 32 bits; for example "0xFF112233" decodes to
            // 4279312947 and becomes -15654349, a valid ARGB Int.
            s.startsWith("0x", ignoreCase = true) -> java.lang.Long.decode(s).toInt()
            else -> s.toLongOrNull()?.toInt()
        }
    } catch (_: Exception) {
        // A bad "#" string (IllegalArgumentException from Color.parseColor) or a bad "0x" string
        // (NumberFormatException) gives null, so callers skip the colour change instead of
        // failing.
        null
    }
}

/**
 * Serves as the PFNativeApi handler for Dart calls; it is registered in onCreate and unregistered
 * with null in onDestroy.
 */
class MainActivityWithFlutter : AppCompatActivity(), PFNativeApi, AudioManager.AudioRecordCallBack {

    /**
     * Looked up from FlutterEngineCache in onCreate; it is never created here.
     */
    lateinit var flutterEngine: FlutterEngine
    /**
     * Both fragments are created in onCreate, and any bridge call that reads them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var nativeFragment: GuardNewLiveFragment
    lateinit var flutterFragment: FlutterFragment

    /**
     * Held so that onResume can re-enable the same callback.
     */
    private var backPressCallback: OnBackPressedCallback? = null
    /**
     * Changed only in onConfigurationChanged and false until then, so back presses go to Flutter
     * until a rotation is reported.
     */
    private var isLandscape: Boolean = false
    /**
     * Found in onCreate and exposed read-only through interceptLayout.
     */
    private var flutterContainer: InterceptingFrameLayout? = null
    /**
     * Both APIs are created in onCreate after EventBus registration, so the event handlers reach
     * them through safe calls.
     */
    private  var localCamCoverApi: FPFlutterLocalCamDeviceCoverApi? = null
    private  var flutterApi: FPFlutterApi? = null

    /** 当前 tab 下标 */
    var currentTab = 0

    /** Activity 级别 ViewModel，用于发起下载请求 */
    private val guardPlayViewModel: GuardPlayModel by viewModels()

    // Flutter 下发当前店铺及其设备列表
    override fun onDeviceListReceived(activeShop: ShopInfoEnvelope, ipc: String) {
        // A null or empty payload closes every floating window and returns without touching the
        // native device list.
        if (TextUtils.isEmpty(ipc)) {
            for (w in RightSideFloatingWindowManager.windows) BaseRightSideFloatingWindow.dismissAll(w)
            return
        }
        // A payload that is not valid JSON throws JSONException out of this method.
        val json = JSONObject(ipc)
        // optString gives "" for a missing "ipc" key, which leads to the empty-list branch below.
        val ipcString: String? = json.optString("ipc")
        if (!TextUtils.isEmpty(ipcString)) {
            // JSON 字符串转 List<DeviceData>
            val deviceListType = object : TypeToken<List<DeviceData>>() {}.type
            val deviceList = Gson().fromJson<List<DeviceData>>(ipcString, deviceListType)
            // The shop id is passed as text, and a null accountPosition stays null rather than
            // defaulting.
            nativeFragment.setDeviceList(
                activeShop.shopCode,
                activeShop.shopId.toString(),
                deviceList,
                activeShop.accountPosition?.toInt()
            )
            // With cameras present, the talk window only closes its open windows through
            // dismissWindows(null); with none, dismissAll is used.
            if (deviceList.isNotEmpty()) {
                RightSideFloatingWindowManager.talkWindow.dismissWindows(null)
            } else {
                BaseRightSideFloatingWindow.dismissAll(RightSideFloatingWindowManager.talkWindow)
            }
        } else {
            nativeFragment.setDeviceList(
                activeShop.shopCode,
                activeShop.shopId.toString(),
                emptyList<DeviceData>(),
                activeShop.accountPosition?.toInt()
            )
            // Same path as an empty parsed list: the native tab gets no cameras and the talk
            // window is closed.
            BaseRightSideFloatingWindow.dismissAll(RightSideFloatingWindowManager.talkWindow)
        }

        // Reached by both non-empty payload paths, so the operation window refreshes after each
        // device-list update.
        RightSideFloatingWindowManager.operationWindow.refreshData()
    }

    /**
     * Floating windows are enabled only when a stored token exists and the previous route is known
     * and not a create-shop page; for example a null prevRoute gives `null == false`, which is
     * false, so the token is skipped and every window is disabled and closed.
     */
    override fun onRouteChanged(route: String?, prevRoute: String?) {
        // Stored even when route is null, before the early return below.
        nativeFragment.currentRoute = route
        val token = if (prevRoute?.contains("create-shop") == false) SPUtil.getString("token") else null
        val disabled = token.isNullOrEmpty()
        for (w in RightSideFloatingWindowManager.windows) {
            w.enabled = !disabled
            if (!disabled) w.dismissWindows(null) else BaseRightSideFloatingWindow.dismissAll(w)
        }

        // A null route stops here, after the floating windows have been updated.
        if (route == null) return

        // Only leaving "/index" while currentTab is 1 hides the native tab bar; every other
        // transition shows it again.
        if (prevRoute == "/index" && currentTab == 1) {
            nativeFragment.setTabVisible(false)
            // 切到 "device/settings" 页面时，加载最近回放录像
            if (route == "device/settings") {
                // Without a selected device, the settings page gets no replay files or device
                // properties.
                nativeFragment.selectedDevice?.let { device ->
                    nativeFragment.playModel.fetchReviewFiles(device.deviceNo, device.deviceId, device.productKey)
                    nativeFragment.playModel.fetchDeviceProperty(device.deviceId, device.deviceNo, device.productKey)
                }
            }
        } else {
            nativeFragment.setTabVisible(true)
        }
    }

    override fun onTokenChanged(token: String?) {
        // The token value is masked so it never appears in the log.
        LogUtil.d("MainActivityWithFlutter","token:${if (token == null) "null" else "***"}")

        // A null token is stored too, overwriting any earlier value.
        SPUtil.getInstance().putString("token", token)
        if (token != null) {
            // Crash reporting starts only when the saved locale contains "zh"; contains is called
            // directly, so this relies on SPUtil.getString returning a non-null string.
            val locale =  SPUtil.getString("locale")
            if(locale.contains("zh")){
                //bugly 上报sdk 初始化
                CrashReport.setIsDevelopmentDevice(this, false)
                // The report strategy labels the device with brand plus model and with the value
                // read for ANDROID_ID.
                val userStrategy = CrashReport.UserStrategy(applicationContext)
                userStrategy.setDeviceModel(Build.BRAND + " " + Build.MODEL)
                userStrategy.setDeviceID(
                    Settings.System.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )
                // Runs on every non-null token with a zh locale, not only on the first one.
                CrashReport.initCrashReport(
                    applicationContext,
                    "YOUR_BUGLY_APP_ID",
                    false,
                    userStrategy
                )
                LogUtil.d("MainActivityWithFlutter","CrashReport.initCrashReport")
            }

        }

        // A null token, meaning signed out, closes every floating window.
        if (token == null) {
            for (w in RightSideFloatingWindowManager.windows) BaseRightSideFloatingWindow.dismissAll(w)
        }
    }

    override fun logWithLevel(tag: String, content: String, level: String?) {
        // Levels map one-to-one onto BuglyLog; a null or unknown level is logged at debug.
        when (level) {
            "i" -> BuglyLog.i(tag, content)
            "d" -> BuglyLog.d(tag, content)
            "w" -> BuglyLog.w(tag, content)
            "e" -> BuglyLog.e(tag, content)
            "v" -> BuglyLog.v(tag, content)
            else -> BuglyLog.d(tag, content)
        }
    }

    override fun reportFlutterError(errMsg: String, stackTrace: String) {
        // The Dart stack text is turned into Java frames so the crash report groups and shows it
        // like a native exception.
        val exception = FltException(errMsg)
// 将字符串 stackTrace 解析为StackTraceElement[]
        val stackTraces: MutableList<StackTraceElement> = ArrayList()
        val lines = stackTrace.split("\n")
        for (line in lines) {
// 注意 StackTraceElement() 该构造函数，第1参数 declaringClass 是类名，例如当前行的类名是 package_xx.yy.zzActivity ，则传入 package_xx.yy.zzActivity
            val lineElement =
                StackTraceElement("Flutter", line, "", 0)
            stackTraces.add(lineElement)
        }
// 设置 exception 的堆栈信息
        exception.stackTrace = stackTraces.toTypedArray<StackTraceElement>()
        // Posted as a caught exception, so the report is sent without ending the process.
        CrashReport.postCatchedException(exception)
    }

    override fun onWebSocketMessage(data: String) {
        // Malformed JSON throws out of this method before anything is posted.
        val webSocketMsg = Gson().fromJson<WebSocketMsg>(
            data,
            WebSocketMsg::class.java
        )
        // Subscribers of EventMsgBean on the default EventBus get the socket message's code and
        // text.
        EventBus.getDefault().post(
            EventMsgBean(
                webSocketMsg.code,
                webSocketMsg.message
            )
        )
    }

    override fun updateTheme(config: String) {
        // primaryColorHex may arrive as a JSON number or a string, and both end as an ARGB Int; a
        // missing key, another type or bad JSON gives null and leaves the theme as it is.
        val colorInt: Int? = try {
            val json = JSONObject(config)
            val raw = json.opt("primaryColorHex")
            when (raw) {
                is Number -> raw.toLong().toInt()
                is String -> parseColorString(raw)
                else -> null
            }
        } catch (e: Exception) {
            LogUtil.e("MainActivityWithFlutter", "updateTheme parse error", e)
            null
        }
        if (colorInt != null) {
            // 原生组件与浮窗主题色同步更新
            nativeFragment.setThemeColor(colorInt, nativeFragment.activeSurface != null)
            // Every floating window takes the colour and then has onCreate called again.
            RightSideFloatingWindowManager.windows.forEach {
                it.backgroundColor = colorInt
                it.onCreate()
            }
        }
    }

    override fun onEventReplayReceived(config: String) {
        try {
            val jsonObject = JSONObject(config)
            // The range starts 3000 earlier than the event time; for example eventTime 10000 and
            // eventEndTime 20000 select 7000 to 20000.
            val eventTime = jsonObject.getLong("eventTime") - 3000
            val endTime = jsonObject.getLong("eventEndTime")
            // attributes holds a JSON array encoded as a string, so it is parsed a second time.
            val attributes = jsonObject.getString("attributes")
            val jsonArray = JSONArray(attributes)
            // A set keeps each deviceNo once even when several attribute entries name the same
            // device.
            val deviceNos = mutableSetOf<String>()
            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(i)
                val deviceNo = item.getString("deviceNo")
                deviceNos.add(deviceNo)
            }
            nativeFragment.selectTimeRange(eventTime, endTime, deviceNos)

        } catch (e: Exception) {
            // A missing key or bad JSON anywhere above is logged, and no time range is selected.
            LogUtil.e("MainActivityWithFlutter", "onEventReplayReceived parse error", e)
        }
    }

    override fun toggleNativeFragment(route: String, visible: Boolean) {
        val fm = supportFragmentManager
        // Starting a transaction on a destroyed manager would throw, so the call is dropped
        // instead.
        if (fm.isDestroyed) return
        val transaction = fm.beginTransaction()
        if (visible) {
            transaction.show(nativeFragment)
        } else {
            transaction.hide(nativeFragment)
        }
        // commit() after onSaveInstanceState throws IllegalStateException, and
        // commitAllowingStateLoss avoids it at the cost of the change possibly not being restored.
        if (fm.isStateSaved) {
            transaction.commitAllowingStateLoss()
        } else {
            transaction.commit()
        }
    }

    /**
     * Carries only the Flutter message, and its stack is replaced by reportFlutterError.
     */
    class FltException(message: String) : Throwable(message)

    override fun updateApp(url: String) {
        LogUtil.d("MainActivityWithFlutter", "url::$url")
        /**
         * The download starts inside the request block, and the other two callbacks do nothing.
         */
        guardPlayViewModel.requestNoCheck({
            // 显示下载进度框并下载安装包
            httpRequestManger().downLoadDistribution(this@MainActivityWithFlutter, url)
        }, {}, {})
    }

    override fun openPlayback(
        startTime: Long,
        endTime: Long,
        eventData: String,
        deviceList: List<CamDeviceEnvelope>,
        clickIndex: Long
    ) {
        // flutter 传入的数据结构与 android 端 app 相匹配，如果有差异在此转换,如:flutter传入了channelId
        val dataList: MutableList<DeviceData> = ArrayList<DeviceData>()
        // A deviceNo with "_" is split into device and channel: "ABC_2" gives "ABC" and channel 2,
        // and "ABC_x" gives channel 0; otherwise the envelope's channelId is used, and null
        // becomes 0.
        for (flutterBean in deviceList) {
            val dataBean: DeviceData
            val deviceNo = flutterBean.deviceNo
            if (deviceNo.contains("_")) {
                val index = deviceNo.indexOf("_")
                val deviceNo = if (index != -1) deviceNo.substring(0, index) else deviceNo
                val channelId = flutterBean.deviceNo.substringAfter("_").toIntOrNull() ?: 0
                dataBean = DeviceData(
                    deviceNo,
                    flutterBean.deviceId,
                    flutterBean.productKey,
                    channelId,
                    flutterBean.image
                )
            } else {
                val channelId = flutterBean.channelId?.toInt() ?: 0
                dataBean = DeviceData(
                    deviceNo,
                    flutterBean.deviceId,
                    flutterBean.productKey,
                    channelId,
                    flutterBean.image
                )
            }
            dataList.add(dataBean)
        }

        // The playback screen gets the converted list, the tapped index and the time range, with
        // empty tagName, deviceNo and deviceId strings.
        val mIntent = Intent(this, VideoPlayBackLandActivity::class.java)
        val bundleFlutter =
            bundleOf(
                Pair("deviceList", dataList), Pair("index", clickIndex),
                Pair("eventStartTime", startTime), Pair("eventEndTime", endTime),
                Pair("tagName", ""), Pair("deviceNo", ""), Pair("deviceId", "")
            )
        mIntent.putExtra("bundle", bundleFlutter)
        startActivity(mIntent)
    }

    override fun onEventReplayVideoPlayer(shopInfo: ShopInfoEnvelope, config: String) {
        LogUtil.d("MainActivityWithFlutter", "navEventReplayVideoPlayer$config")
        // An empty config opens nothing.
        if (TextUtils.isEmpty(config)) {
            return
        }
        val dataBean =Gson().fromJson(config,GuardRecordBean::class.java)
        //回放视频跳转
        val mIntent = Intent(this,VideoPlayBackLandActivity::class.java)
        // Same bundle keys as openPlayback, except that the record's attributes replace the device
        // list and the record supplies tag and device fields.
        val bundleFlutter = bundleOf("attributes" to dataBean.attributes,
            "eventStartTime" to dataBean.eventStartTime,
            "eventEndTime" to dataBean.eventEndTime,
            "tagName" to dataBean.tagName,
            "deviceNo" to dataBean.deviceNo,
            "deviceId" to dataBean.deviceId)
        mIntent.putExtra("bundle",bundleFlutter)
        startActivity(mIntent)
    }

    // ---------------------------------------------------------------------
    // 设备切换：复用 Flutter 端已建好的播放器，避免重走连接链路。
    // ---------------------------------------------------------------------
    override fun switchToDevice(shopInfo: ShopInfoEnvelope,cameraList: List<CamDeviceEnvelope>,index: Long) {
        // An index outside the camera list gives a null deviceNo, so no player is reused.
        val deviceNo = cameraList.getOrNull(index.toInt())?.deviceNo
        // The holder object is the lock, so pruning and removal happen as one step for any code
        // that also locks on it.
        val nativePlayer: KDBLivePlayer? = synchronized(FlutterPlayerHolder) {
            if (!deviceNo.isNullOrEmpty()) {
                FlutterPlayerHolder.pruneEntries(deviceNo)
                // The entry is removed even when its player is not ready, so a held but unready
                // player is not offered again.
                FlutterPlayerHolder.players.remove(deviceNo)?.get()?.takeIf {
                    it.isReady()
                }
            } else {
                null
            }
        }
        // Reuse happens only when a ready player was taken and the fragment's current player is
        // not already active.
        if (nativePlayer != null ) {
            val currentPlayer =nativeFragment.currentPlayer
            val readyDevice = currentPlayer?.isActive == true
            if(!readyDevice) {
                val success = currentPlayer?.let {
                    val attached = it.attachPlayer(nativePlayer)
                    it.setPlayerListAdapter(nativeFragment.deviceAdapter)
                    attached
                } == true
                // Successful attachment and every other path both end in the same
                // selectDeviceIndex call; the return only prevents making it twice.
                if (success) {
                    nativeFragment.selectDeviceIndex(index.toInt(), userSelect = true, hasControl = false)
                    return
                }
            }
        }
        // 无论是否复用成功，都走 selectDeviceIndex
        nativeFragment.selectDeviceIndex(index.toInt(), userSelect = true, hasControl = false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so Flutter plugins receive results of activities they launched.
        flutterFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait, including undefined, counts as landscape for the
        // back-press routing.
        isLandscape = newConfig.orientation != Configuration.ORIENTATION_PORTRAIT
        val decorView = window.decorView
        val controller = WindowInsetsControllerCompat(window, decorView)
        // 横屏隐藏系统栏，竖屏恢复
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The same type mask is hidden here and shown again in portrait.
            controller.hide(519)
            // In landscape a swipe reveals the bars only for a moment.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            controller.show(519)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the Flutter APIs exist, which is why the subscribers reach them
        // through safe calls.
        EventBus.getDefault().register(this)
        enableEdgeToEdge()
        setContentView(R.layout.activity_flutter_native)
        flutterContainer = findViewById<InterceptingFrameLayout>(R.id.flutterContainer)
        // The insets are returned as received, so they are passed on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.nativeRootLayout)) { _, insets ->

            insets
        }
        // Throws NullPointerException unless an engine is cached under "main" before this activity
        // starts.
        flutterEngine = FlutterEngineCache.getInstance().get("main")!!
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        // From here Dart calls on PFNativeApi arrive at this activity; onDestroy passes null to
        // detach it.
        PFNativeApi.setUp(messenger, this)
        localCamCoverApi = FPFlutterLocalCamDeviceCoverApi(messenger)
        flutterApi = FPFlutterApi(flutterEngine.dartExecutor.binaryMessenger)
        RecordFlutterApi(flutterEngine.dartExecutor.binaryMessenger)
        HostingStatusFlutterApi(flutterEngine.dartExecutor.binaryMessenger)
        FlutterChannelHandler.setUp(messenger, this)
        // 音量事件通道：保存 EventSink 供 FlutterBridge 推送数据
        EventChannel(flutterEngine.dartExecutor.binaryMessenger, "com.evrevan.kdb.flutter/voice-volume-event-channel").setStreamHandler(object : EventChannel.StreamHandler {
                // The sink is stored globally in FlutterBridge so that volume updates can be
                // pushed to Dart from outside this activity.
                override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink) {
                    FlutterBridge.eventSink = eventSink
                }

                override fun onCancel(arguments: Any?) {
                }
            })
        // Flutter platform views of type "uni-player" are built by this factory.
        flutterEngine.platformViewsController.registry.registerViewFactory("uni-player", PlayerPlatformViewFactory(flutterEngine.dartExecutor.binaryMessenger))
        nativeFragment = GuardNewLiveFragment()

        // Flutter Fragment：使用缓存引擎 main，texture 渲染
        flutterFragment = FlutterFragment.withCachedEngine("main").apply {
            // Texture rendering lets the Flutter view be layered with the native fragment in the
            // same layout.
            renderMode(RenderMode.texture)
            // The cached engine outlives the fragment, so onDestroy can still use flutterEngine
            // and a later activity can reuse it.
            destroyEngineWithFragment(false)
        }.build()

        // 两侧 Fragment 放入各自容器，原生默认隐藏，之后用 show/hide 切换
        supportFragmentManager.beginTransaction().apply {
            // commitNow applies the transaction at once, so nativeFragment is attached and hidden
            // before any bridge call shows it.
            add(R.id.flutterContainer, flutterFragment, "flutter")
            add(R.id.nativeRootLayout, nativeFragment, "native")
            hide(nativeFragment)
        }.commitNow()

        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 横屏时交给播放器的返回按钮，否则交给 Flutter
                if (isLandscape) {
                    // A null player or back button makes the press do nothing.
                    nativeFragment.currentPlayer?.backButton?.callOnClick()
                } else {
                    flutterFragment.onBackPressed()
                }
            }
        }
        // Bound to this activity's lifecycle, so the dispatcher removes it on destroy.
        onBackPressedDispatcher.addCallback(this, backPressCallback!!)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering and passing null to both setUp calls stop events and Dart calls reaching a
        // destroyed activity while the engine stays cached.
        EventBus.getDefault().unregister(this)
        PFNativeApi.setUp(flutterEngine.dartExecutor.binaryMessenger, null)
        FlutterChannelHandler.setUp(flutterEngine.dartExecutor.binaryMessenger, null)
    }

    /**
     * Runs on the main thread; the Flutter reply is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFloatingWindowReturn(event: FloatingWindowReturnEvent) {
        // 浮窗返回时通知 Flutter
        flutterApi?.onPicInPicWillAppear {
            if (it.isSuccess) {
                LogUtil.d("MainActivityWithFlutter","onPicInPicWillAppear success")
            } else {
                LogUtil.d("MainActivityWithFlutter", "onPicInPicWillAppear fail")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocalCamDeviceCoverSaved(event: LocalCamCoverSavedEvent) {
        val deviceInfo = event.deviceInfo
        Objects.toString(deviceInfo)
        // Sends the saved cover's device info to Flutter; failure is only logged.
        localCamCoverApi?.onLocalCamDeviceCoverSaved(deviceInfo) {
            if (it.isSuccess) {
                LogUtil.d("MainActivityWithFlutter", "onLocalCamDeviceCoverSaved success")
            } else {
                LogUtil.d("MainActivityWithFlutter", "onLocalCamDeviceCoverSaved fail")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A "route" extra is pushed onto Flutter's navigator, and an intent without it changes
        // nothing.
        val route = intent.getStringExtra("route")
        if (route != null) {
            flutterEngine.navigationChannel.pushRoute(route)
        }
    }


    override fun onPostResume() {
        super.onPostResume()
        // This forwarder and those below pass lifecycle, permission, memory and leave-hint
        // callbacks on to the Flutter fragment, which needs them to drive the engine and its
        // plugins.
        flutterFragment.onPostResume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // resume 时重新 enable 返回回调
        backPressCallback?.isEnabled = true
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment.onTrimMemory(level)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        flutterFragment.onUserLeaveHint()
    }

    override fun switchApiEnvironment(env: String) {
        // An unknown env name leaves ApiService.currentConfig unchanged.
        when (env) {
            "alpha" ->  ApiService.currentConfig = ApiConfigAlpha.ALPHA

             "prod" ->  ApiService.currentConfig = ApiConfigProd.PROD

            "dev" -> ApiService.currentConfig = ApiConfigDev.DEV
        }
    }

    // ---------------------------------------------------------------------
    // The older bridge channels (FlutterChannelHandler.setUp: FlutterChannelHandler, NativeMessageRouter)
    // ---------------------------------------------------------------------

    /** The Flutter container, whose touch interception Flutter switches. */
    val interceptLayout: InterceptingFrameLayout?
        get() = flutterContainer

    /** The theme colour as a bare colour string; applied as [updateTheme] applies primaryColorHex. */
    fun updateThemeFromFlutter(navBarColor: String) {
        // The bare string is wrapped as {"primaryColorHex": value}, so "#FF0000" takes the same
        // parsing path as a full theme config.
        updateTheme(JSONObject().put("primaryColorHex", navBarColor).toString())
    }

    /** Live view of a shop's cameras: the native tab takes the list, shows and plays the first camera. */
    fun startLiveFromFlutter(shop: ShopInfoEnvelope, deviceList: List<CamDeviceEnvelope>, shopId: Long) {
        // channelId null becomes 0; unlike openPlayback, a deviceNo containing "_" is not split.
        val devices = deviceList.map {
            DeviceData(it.deviceNo, it.deviceId, it.productKey, it.channelId?.toInt() ?: 0, it.image)
        }
        // The shopId argument is used here, not shop.shopId.
        nativeFragment.setDeviceList(shop.shopCode, shopId.toString(), devices, shop.accountPosition?.toInt())
        toggleNativeFragment("", true)
        // With no cameras the tab is still shown, but nothing is selected.
        if (devices.isNotEmpty()) {
            nativeFragment.selectDeviceIndex(0, userSelect = true, hasControl = false)
        }
    }

    /** The active shop changed: the native tab takes the shop; its cameras follow in onDeviceListReceived. */
    fun switchArShopping(shop: ShopInfoEnvelope, firstShopUUID: String) {
        LogUtil.d("MainActivityWithFlutter", "switchArShopping ${shop.shopCode} $firstShopUUID")
        // The camera list is emptied until onDeviceListReceived supplies the new shop's devices.
        nativeFragment.setDeviceList(shop.shopCode, shop.shopId.toString(), emptyList<DeviceData>(), shop.accountPosition?.toInt())
    }

    /** Shows the native live tab. */
    fun openWisePlayer() {
        toggleNativeFragment("", true)
    }

    /** The app has no MQTT view; the call is only logged. */
    fun openMqttView() {
        LogUtil.d("MainActivityWithFlutter", "openMqttView: no MQTT view in this app")
    }

    /** Flutter has no route left to pop: the launcher closes. */
    fun popBack() {
        finish()
    }

    /** Enables or disables the right-side floating windows; disabled ones are closed. */
    fun openFloating(open: Boolean) {
        // Disabling closes the windows, while enabling only allows them to open again.
        for (w in RightSideFloatingWindowManager.windows) {
            w.enabled = open
            if (!open) BaseRightSideFloatingWindow.dismissAll(w)
        }
    }

    /** Shows the native live tab and starts its current player's stream again. */
    fun openPlayer() {
        toggleNativeFragment("", true)
        // With no current player, only the tab is shown.
        nativeFragment.currentPlayer?.startPlay()
    }

    companion object {
        const val initialIndex = 0
    }



}
