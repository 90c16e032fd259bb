/*
 * Runs a guard tab's player screen, where one KDBLivePlayer shows either the selected device's
 * live stream or its recorded files, next to a half-hour list of the chosen day's event records, a
 * tag filter, PTZ buttons and a cloud storage web page. Data comes from the activity-scoped
 * GuardPlayModel through the observers started in initObserver into deviceList, recordBeans and
 * the tag lists, and user actions go back to the model as stream, file and control requests.
 * Player callbacks arrive in playerStateListener, which keeps recording, intercom, the button
 * states and the floating talk window in step with the play state. The fields isLiveMode,
 * selectedDeviceIndex, playbackStartTime, playbackEndTime, pendingSeekTime, currentReviewFile and
 * selectedTimeMillis together decide what resumePlayback starts, so callers set them before
 * calling it. The record list's scroll offset and the half-hour rows convert to and from times
 * through the same 130 dp row height, in updateSelectedTime and scrollToTime.
 */
package com.evrevan.wiseguard.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.drake.brv.BindingAdapter
import com.easy.view.TimingTextView
import com.easy.view.dialog.EasyDialog
import com.easy.view.utils.EasyUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.evrevan.common.ext.view.hide
import com.evrevan.common.ext.view.show
import com.evrevan.common.ext.view.visibleOrGone
import com.evrevan.common.mvvm.PagingState
import com.evrevan.common.mvvm.ViewBindingFragment
import com.evrevan.common.ui.BottomDialogCustom
import com.evrevan.common.util.LogUtil
import com.evrevan.common.util.SPUtil
import com.evrevan.common.util.ToastUtils
import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toMillis
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.evrevan_player.controllers.FrameCaptureController
import com.evrevan.evrevan_player.controllers.IntercomController
import com.evrevan.evrevan_player.controllers.VideoRecorderController
import com.evrevan.wiseguard.MainActivityWithFlutter
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.adapter.DevicePicAdapter
import com.evrevan.wiseguard.adapter.EventTypeAdapter
import com.evrevan.wiseguard.api.ApiService
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.bean.EncryptionData
import com.evrevan.wiseguard.bean.EventMsgBean
import com.evrevan.wiseguard.bean.events.HostingEvent
import com.evrevan.wiseguard.bean.GuardRecordBean
import com.evrevan.wiseguard.bean.ReviewFile
import com.evrevan.wiseguard.bean.ReviewLiveRecord
import com.evrevan.wiseguard.bean.TagBean
import com.evrevan.wiseguard.databinding.FragmentNewLiveBinding
import com.evrevan.wiseguard.databinding.LayoutGuardEventDetailBottomSheetBinding
import com.evrevan.wiseguard.floatingWindow.RightSideFloatingWindowManager
import com.evrevan.wiseguard.floatingWindow.TalkFloatingWindow
import com.evrevan.wiseguard.flutter.events.FloatingWindowReturnEvent
import com.evrevan.wiseguard.model.GuardPlayModel
import com.evrevan.wiseguard.model.ReplayMode
import com.evrevan.wiseguard.player.KDBLivePlayer
import com.evrevan.wiseguard.util.DataExtractUtil
import com.evrevan.wiseguard.util.PlayerActionUtil
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GuardNewLiveFragment : ViewBindingFragment<FragmentNewLiveBinding>() {

    /**
     * Scoped to the activity, so the selected date, replay mode, file list and alarm state persist
     * while this fragment's view is rebuilt, and other fragments of the same activity share them.
     */
    val playModel: GuardPlayModel by activityViewModels()
    /**
     * Devices of the current shop in the order the caller gave them; setDeviceList clears and
     * refills this instance instead of replacing it, and selectedDeviceIndex indexes into it.
     */
    @JvmField val deviceList = ArrayList<DeviceData>()
    /**
     * One bean per half hour of the selected day, newest half hour first, rebuilt by
     * updateDayRecords; half hours without a record get blank beans with pGone set. Scroll and
     * time conversions assume each entry is a 130 dp row.
     */
    val recordBeans: ArrayList<GuardRecordBean> = ArrayList()
    /**
     * The model's latest day result: the date and its records, each tagged with the timeIndex of
     * its half hour. While null, updateDayRecords does nothing.
     */
    var dayRecords: Pair<LocalDate, List<GuardRecordBean>>? = null
    /**
     * The filter bar's tags: an "all" entry of type 0 first, then the tags of allTagBeans that
     * occur in the day's records. The bar and the detail sheet adapters both read this list.
     */
    val tagBeans = ArrayList<TagBean>()
    /**
     * Every tag the model reports, refilled from playModel.tagTypes; its chose flags also carry
     * the user's picks from the tag dialog.
     */
    val allTagBeans: ArrayList<TagBean> = ArrayList()
    val dayFormatter = DateTimeFormatter.ofPattern("MM-dd")

    /**
     * The player view of the layout; playback calls go through getCurrentPlayer(), which asks this
     * view for its currentPlayer.
     */
    var livePlayer: KDBLivePlayer? = null
    @JvmField var currentOrgId: String? = null
    @JvmField var currentShopId: String? = null
    /**
     * Index into deviceList; when the list is empty it can be -1 or past the end, so
     * getSelectedDevice() returns null and most callers return early.
     */
    private var selectedDeviceIndex: Int = 0
    /**
     * True while the live stream is wanted, false in replay. resumePlayback branches on it, and
     * the tag, record and PTZ buttons are enabled only while it is true.
     */
    var isLiveMode: Boolean = true

    /**
     * Set when a recording starts (onVideoRecordClicked) or a frame is captured: wall-clock time
     * in live mode, the current frame time in replay.
     */
    var recordStartTime = 0L
    /**
     * Set when a recording stops or a frame is captured, chosen the same way as recordStartTime.
     */
    var captureStartTime = 0L
    var playbackStartTime: Long = 0L       // 当前视频开始播放的时间ms
    var pendingSeekTime: Long? = null   // 待seek时间，播放开始后执行
    var playbackEndTime: Long = 0L         // 当前回放结束时间
    var currentTime = 0L               // 正在播放的视频帧时间
    private var currentReviewFile: ReviewFile? = null  // 当前播放的回放文件信息
    private var currentDeviceNo: String? = null       // 正在播放直播流的设备SN

    /**
     * Lets setThemeColor apply colours on the main thread when it is called from another thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Full theme colour; themeColorLight is it blended 85% towards white, and themeColorSet turns
     * true after the first setThemeColor so initView keeps a colour set earlier.
     */
    private var themeColor = 0
    private var themeColorLight = 0
    private var themeColorSet = false
    var currentRoute: String? = null
    /**
     * Cleared whenever the talk button is pressed while playing or talk is stopped, and consumed
     * by onPlayerState once a live stream reaches PLAYING.
     */
    private var pendingIntercom = false  // 等播放成功后自动开启对讲

    private val devicePicAdapter by lazy { DevicePicAdapter(deviceList as ArrayList<Any>, false) }
    val eventsAdapter by lazy { EventsAdapter(recordBeans as ArrayList<Any>, false) }
    /**
     * The filter bar and the detail sheet adapters are built over the same tagBeans, so both are
     * notified after tag changes.
     */
    private val eventTypeAdapter by lazy { EventTypeAdapter(0, tagBeans) }
    val eventTypeAdapterDetail by lazy { EventTypeAdapter(1, tagBeans) }
    /**
     * Starts empty; showTagDialog gives it a fresh list of choosable tags each time the dialog
     * opens.
     */
    private val eventTypeAdapterPlus by lazy { EventTypeAdapter(2, ArrayList()) }

    /**
     * Created in initView; applyThemeColor checks isInitialized because setThemeColor can run it
     * before that.
     */
    lateinit var ptzGridAdapter: PtzGridAdapter

    /**
     * Pixels the record list is scrolled from its top, kept by summing each dy from the scroll
     * listener; reset to 0 when the list is scrolled to its first row.
     */
    var recordScrollOffset = 0
    /**
     * The time the record list is scrolled to, computed by updateSelectedTime; null until a list
     * has been built.
     */
    @JvmField var selectedTimeMillis: Long? = null
    /**
     * Set at the end of initView; onHiddenChanged does nothing before then.
     */
    private var isViewReady = false
    var tagDialog: BottomDialogCustom? = null
    @JvmField var eventDetailDialog: BottomSheetDialog? = null
    var eventDetailBinding: LayoutGuardEventDetailBottomSheetBinding? = null
    private var webView: WebView? = null

    /**
     * Built once at construction from the environment's web base URL and the stored locale:
     * "lang=zhcn" for locales starting with "zh", otherwise "lang=en". A stored "locale" value is
     * required, since the !! throws when get returns null.
     */
    private val cloudStorageUrl = ApiService.currentEnv.webBaseUrl + "/pages/cloudStorage/index" +
            "?isShowAction=false" +
            "&" + if (SPUtil.get("locale")!!.startsWith("zh")) "lang=zhcn" else "lang=en"

    /**
     * The three controllers are created in initView over livePlayer; until then every call through
     * them is skipped by the safe calls.
     */
    var videoRecorderController: VideoRecorderController? = null
    var frameCaptureController: FrameCaptureController? = null
    internal var intercomController: IntercomController? = null
    /**
     * The tag the record list is filtered by; 0 means no filter and shows every half hour.
     */
    private var selectedTagType = 0L
    /**
     * The toString text of the last device list passed to setDeviceList; a call whose list prints
     * the same text returns early.
     */
    private var lastDeviceListJson: String? = null
    /**
     * Updated by onHostingChanged whenever the bus delivers a HostingEvent.
     */
    @JvmField var hostingId: String? = null

    /**
     * Handles the floating talk window's buttons: talk toggles the intercom on the live stream,
     * return brings the user back to this tab's live view.
     */
    private val intercomFloatingWindowListener = object : TalkFloatingWindow.Listener {
        override fun onTalkClicked(talking: Boolean) {
            // Talking is only offered on a live stream in live mode; in replay the press is
            // ignored.
            if (!isLiveMode) return
            if (getCurrentPlayer()?.currentType != EvreVanBaseLivePlayer.SourceType.LIVE) return
            if (talking) {
                // When the stream is not playing yet, the request is remembered and playback
                // started; onPlayerState requests talk once PLAYING arrives.
                if (getCurrentPlayer()?.currentPlayState != EvreVanBaseLivePlayer.PlayerState.PLAYING) {
                    pendingIntercom = true
                    resumePlayback()
                    return
                }
                pendingIntercom = false
                // requestTalk runs in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    intercomController?.requestTalk()
                }
            } else {
                pendingIntercom = false
                intercomController?.stopTalk()
            }
        }

        override fun onReturnClicked() {
            // Posted before anything else, so the return event goes out even when no device switch
            // follows.
            EventBus.getDefault().post(FloatingWindowReturnEvent())

            // When this tab can host the floating window (resumed, shown and tab visible),
            // returning only switches back to live on the selected device.
            if (isFloatingWindowSupported()) {
                isLiveMode = true
                resumePlayback()
                return
            }

            // Otherwise the first device flagged talkDevice is the target; with none, nothing
            // happens.
            val targetDevice = deviceList.firstOrNull { it.talkDevice } ?: return
            val targetIndex = deviceList.indexOfFirst {
                it.deviceNo == targetDevice.deviceNo && it.deviceId == targetDevice.deviceId
            }
            // Reads as targetIndex == -1 || (selectedDeviceIndex == targetIndex && isLiveMode): no
            // switch when the device is missing or is already showing live.
            if (targetIndex == -1 || selectedDeviceIndex == targetIndex && isLiveMode) return
            selectDeviceIndex(targetIndex, liveMode = true, startPlayer = true)
        }
    }

    /**
     * Receives every callback of KDBLivePlayer and turns it into model requests, recording and
     * intercom steps and UI updates.
     */
    val playerStateListener = object : KDBLivePlayer.StateListener {
        override fun onLiveFrame(bitmap: Bitmap?) {
            bitmap ?: return
            // currentDeviceNo is set only when a live stream reaches PLAYING, so covers are saved
            // for the device that stream belongs to.
            val deviceNo = currentDeviceNo ?: return
            val device = deviceList.firstOrNull { it.deviceNo == deviceNo } ?: return
            // A frame is saved as cover only from an online device whose player is playing its
            // live source.
            if (!device.isOnline()) return
            val currentPlayer = getCurrentPlayer() ?: return
            if (!currentPlayer.isInPlayingState()) return
            if (getCurrentPlayer()?.currentType != EvreVanBaseLivePlayer.SourceType.LIVE) return
            // The handler is given the device number captured here, not the selection at the time
            // saving finishes.
            PlayerActionUtil.saveLiveCover(deviceNo, bitmap, PathResultHandler(this@GuardNewLiveFragment, deviceNo))
        }

        // When a file ends, plays the file just before it in reviewFiles: with the current file at
        // index 3, index 2 plays next. A current file at index 0 gives -1 and stops playback; a
        // file not in the list does nothing.
        override fun onPlaybackCompleted() {
            val index = findRecordIndex() ?: return
            if (index < 0) {
                getCurrentPlayer()?.stopPlay()
                return
            }

            val files = playModel.reviewFiles.value?.list ?: return
            val targetFile = files.getOrNull(index) ?: return

            // Range, current file and times move to the new file before playing, so progress and
            // the time pill follow it; pendingSeekTime is cleared so the file plays from its
            // start.
            getCurrentPlayer()?.setPlaybackRange(targetFile.startTime, targetFile.endTime)
            currentReviewFile = targetFile
            currentTime = targetFile.startTime
            playbackStartTime = targetFile.startTime
            updatePlayTimeStyle()
            playbackEndTime = targetFile.endTime
            pendingSeekTime = null

            // A still-playing stream just seeks to the new file's start; otherwise resumePlayback
            // loads playback again from playbackStartTime.
            if (getCurrentPlayer()?.isInPlayingState() == true) {
                getCurrentPlayer()?.seekToTime(targetFile.startTime)
            } else {
                resumePlayback()
            }
        }

        override fun onSpeedChanged(
            speed: EvreVanBaseLivePlayer.Speed,
            fromUser: Boolean
        ) {
            // Only speed changes made by the user are sent to the device: cloud playback by stream
            // URL and speed value, SD card playback by device keys and the speed's operate value,
            // live not at all.
            if (fromUser) {
                val deviceData = getSelectedDevice()
                if (deviceData != null) {
                    val deviceNo = deviceData.deviceNo
                    val deviceId = deviceData.deviceId
                    val productKey = deviceData.productKey
                    getCurrentPlayer()?.let { player ->
                        when (player.currentType) {
                            EvreVanBaseLivePlayer.SourceType.LIVE_PLAYBACK_CLOUD -> {
                                getCurrentPlayer()?.currentUrl?.let { playUrl ->
                                    playModel.controlCloudPlayback(playUrl, speed.value)
                                }
                            }

                            EvreVanBaseLivePlayer.SourceType.LIVE_PLAYBACK_LOCAL -> {
                                val params = HashMap<String, Any?>()
                                params["deviceNo"] = deviceNo
                                params["deviceId"] = deviceId
                                params["productKey"] = productKey
                                params["operate"] = speed.operate
                                playModel.controlSdPlayback(params)
                            }

                            EvreVanBaseLivePlayer.SourceType.LIVE -> Unit
                        }
                    }
                }
            }
            // Runs for every speed change, since the snapshot button is enabled only at speed 1.0.
            updatePlayerControls()
        }

        override fun onBackToLive() {
            // Switches to live before playLive so its record-icon update clears the replay icons.
            isLiveMode = true
            playLive()
        }

        override fun onPlayerChanged() {
            updatePlayerControls()
            updateFloatingWindow()
        }

        override fun onFloatingWindowClicked() {
            val context = context ?: return
            // Asks for the overlay permission; the floating window state is refreshed only when
            // nothing was denied.
            XXPermissions.with(context)
                .permission(PermissionLists.getSystemAlertWindowPermission())
                .request { grantedList, deniedList ->
                    GuardNewLiveFragmentListener(this@GuardNewLiveFragment, 0).onResult(grantedList, deniedList)
                    if (deniedList.isEmpty()) updateFloatingWindow()
                }
        }

        override fun onSeek(nt: Long) {
            val player = getCurrentPlayer() ?: return
            val playUrl = player.currentUrl ?: return
            // Sends the seek with the current file's storage details; after playEventRecord
            // currentReviewFile is null, so none are sent.
            val reviewLiveRecord = currentReviewFile?.let { currentReviewFile ->
                ReviewLiveRecord(
                    fileProtocol = currentReviewFile.fileProtocol,
                    storageId = currentReviewFile.storageId,
                    encodeType = currentReviewFile.encodeType,
                    encodeKey = currentReviewFile.encodeKey,
                    fileName = currentReviewFile.fileName
                )
            }
            playModel.controlCloudPlayback(
                playUrl,
                player.currentSpeed.value,
                nt,
                1,
                reviewLiveRecord
            )
        }

        override fun onRecordStateChanged(recording: Boolean) {
            binding?.ivPlayerRecord?.isSelected = recording
        }

        override fun onResolutionChanged(resolution: EvreVanBaseLivePlayer.Resolution?) {
            // Any running recording is stopped on every resolution change, including a null one.
            stopRecordingIfActive()

            if (resolution == null) return
            val deviceData = getSelectedDevice() ?: return
            // The chosen resolution is written to the device as its "Resolution" property.
            playModel.setDeviceProperty(
                deviceData.deviceNo,
                deviceData.deviceId,
                deviceData.productKey,
                "Resolution",
                resolution.value,
                true
            )
        }

        override fun onTagClicked() {
            showTagDialog()
        }

        override fun onProgressTime(time: Long) {
            currentTime = time
            // A time of 0 only updates currentTime; the device icons keep their last state.
            if (time != 0L) updateRecordIcons(time, true)
        }

        // returnToApp brings the launcher activity to the front when the app is in the background
        // and posts the return event; otherwise the player is stopped when the app is in the
        // background or this tab cannot host the floating window.
        override fun onFloatingPlayerClosed(returnToApp: Boolean) {
            updatePlayerControls()
            if (returnToApp) {
                val context = context ?: return
                val appContext = context.applicationContext ?: return
                // The application context with FLAG_ACTIVITY_NEW_TASK is used because the start
                // happens from the background, outside this activity's task.
                if (!AppUtils.isAppForeground()) {
                    val intent = Intent(appContext, MainActivityWithFlutter::class.java).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        )
                    }
                    appContext.startActivity(intent)
                }
                EventBus.getDefault().post(FloatingWindowReturnEvent())
            } else if (!AppUtils.isAppForeground() || !isFloatingWindowSupported()) {
                getCurrentPlayer()?.stopPlay()
            }

            // The talk window is refreshed last so it sees the player state after a possible stop.
            updateFloatingWindow()
        }

        // Toggles recording. stopRecordingIfActive also stops through here, so every stop stamps
        // captureStartTime with wall-clock time in live mode or the frame time in replay.
        override fun onVideoRecordClicked() {
            if (videoRecorderController?.isRecording == true) {
                captureStartTime =
                    if (isLiveMode) System.currentTimeMillis() else currentTime
                lifecycleScope.launch {
                    videoRecorderController?.stopRecording()
                }
            } else {
                recordStartTime =
                    if (isLiveMode) System.currentTimeMillis() else currentTime
                // The record icon is selected at once; onRecordStateChanged later sets it to the
                // recorder's real state.
                binding?.ivPlayerRecord?.isSelected = true
                lifecycleScope.launch {
                    videoRecorderController?.startRecording()
                }
            }
        }

        override fun onAlarmStopped() {
            playModel.alarmState.value = false
        }

        // Restarts the current file from its beginning: findRecordIndex's result plus one is the
        // current file itself, whose storage details go to the cloud playback control with nt and
        // inReplay both 0.
        override fun onPlaybackRestart() {
            val fileIndex = findRecordIndex() ?: return
            val files = playModel.reviewFiles.value?.list ?: return
            // findRecordIndex gives the index before the current file's
            val targetFile = files.getOrNull(fileIndex + 1) ?: return

            val player = getCurrentPlayer() ?: return
            val currentUrl = player.currentUrl ?: return

            playModel.controlCloudPlayback(
                playUrl = currentUrl,
                speed = player.currentSpeed.value,
                nt = 0,
                inReplay = 0,
                reviewLiveRecord = ReviewLiveRecord(
                    fileProtocol = targetFile.fileProtocol,
                    storageId = targetFile.storageId,
                    encodeType = targetFile.encodeType,
                    encodeKey = targetFile.encodeKey,
                    fileName = targetFile.fileName
                )
            )
        }

        // Mirrors the player's talk state in the floating talk window.
        override fun onTalkStateChanged(enabled: Boolean) {
            val talkWindow = RightSideFloatingWindowManager.talkWindow
            talkWindow.talkEnabled = enabled
            talkWindow.refresh()
        }

        // Every state that leaves playback (NORMAL, PAUSED, AUTO_COMPLETED, ERROR) stops a running
        // recording; buttons and the talk window are refreshed after each state.
        override fun onPlayerState(playerState: EvreVanBaseLivePlayer.PlayerState) {
            when (playerState) {
                EvreVanBaseLivePlayer.PlayerState.NORMAL -> stopRecordingIfActive()

                EvreVanBaseLivePlayer.PlayerState.PREPARING -> Unit
                EvreVanBaseLivePlayer.PlayerState.BUFFERING -> Unit

                EvreVanBaseLivePlayer.PlayerState.PLAYING -> {
                    // Remembers which device the live stream belongs to, for cover saving in
                    // onLiveFrame.
                    if (getCurrentPlayer()?.currentType == EvreVanBaseLivePlayer.SourceType.LIVE) {
                        currentDeviceNo = getSelectedDevice()?.deviceNo
                    }
                    // A talk request made before the stream was playing is sent now, unless talk
                    // is already on or the stream is no longer live.
                    if (pendingIntercom && isLiveMode &&
                        getCurrentPlayer()?.currentType == EvreVanBaseLivePlayer.SourceType.LIVE &&
                        intercomController?.isTalking != true
                    ) {
                        pendingIntercom = false
                        lifecycleScope.launch {
                            intercomController?.requestTalk()
                        }
                    }
                }

                EvreVanBaseLivePlayer.PlayerState.PAUSED -> {
                    stopRecordingIfActive()
                    getCurrentPlayer()?.pausePlay()
                }

                EvreVanBaseLivePlayer.PlayerState.AUTO_COMPLETED -> stopRecordingIfActive()

                EvreVanBaseLivePlayer.PlayerState.ERROR -> stopRecordingIfActive()
            }
            updatePlayerControls()
            updateFloatingWindow()
        }

        override fun onMuteChanged(mute: Boolean) {
            binding?.ivPlayerSound?.isSelected = !mute
        }

        // Only answers a request this controller started: isRequesting is cleared first, then a
        // null errorCode starts talking and any error shows the message, or the generic failure
        // text when there is none.
        override fun onIntercomRequested(message: String?, errorCode: Int?) {
            val intercom = intercomController ?: return
            if (!intercom.isRequesting) return

            intercom.isRequesting = false
            if (errorCode == null) {
                lifecycleScope.launch {
                    intercom.startTalk()
                }
            } else {
                if (message != null) {
                    ToastUtils.show(message)
                } else {
                    ToastUtils.show(getString(R.string.play_fail))
                }
            }
        }

        override fun onRetryClicked() {
            resumePlayback()
        }

        override fun onCaptureFrameClicked() {
            // Both start times take the same wall-clock moment, so a capture in replay is stamped
            // with the current time, not the frame time.
            val nowTime = System.currentTimeMillis()
            recordStartTime = nowTime
            captureStartTime = nowTime
            lifecycleScope.launch {
                frameCaptureController?.capture()
            }
        }

        // A null pair means recording failed; otherwise it holds the thumbnail and the video. The
        // thumbnail is shown at once, and storing is handed to the fragment's suspend
        // onVideoRecordSaved with the application context.
        override fun onVideoRecordSaved(resultFiles: Pair<File, File>?) {
            if (resultFiles == null) {
                ToastUtils.show(getString(R.string.play_fail))
                return
            }
            val context = context ?: return
            val appContext = context.applicationContext ?: return
            val (thumbnail, video) = resultFiles
            val thumbnailPath = thumbnail.absolutePath
            showSnapshotDialog(thumbnail.absolutePath, true)
            lifecycleScope.launch {
                this@GuardNewLiveFragment.onVideoRecordSaved(
                    appContext, video, thumbnailPath
                )
            }
        }

        override fun onFrameCaptured(success: Boolean) {
            // Without a controller nothing happens; without a pending file only a warning is
            // logged and the capture is not finished.
            val controller = frameCaptureController ?: return
            val file = controller.pendingFile
            if (file == null) {
                Log.w("EvreVanBaseLivePlayer", "[onFrameCaptured] no pending snapshot file, success=$success")
            } else if (!success) {
                Log.w("EvreVanBaseLivePlayer", "[onFrameCaptured] capture failed, dropping ${file.absolutePath}")
                controller.pendingFile = null
                controller.onCaptureFinished(null)
            } else {
                // If persisting the frame throws, the capture is finished as failed, as above.
                // pendingFile is always cleared so the next capture starts fresh.
                try {
                    controller.onCaptureFinished(file)
                } catch (throwable: Throwable) {
                    Log.w("EvreVanBaseLivePlayer", "[onFrameCaptured] failed to persist snapshot", throwable)
                    controller.onCaptureFinished(null)
                } finally {
                    controller.pendingFile = null
                }
            }
        }

        override fun onFrameSaved(file: File?) {
            // The picture icon was selected when the capture was requested and is released here on
            // success or failure.
            binding?.ivPlayerPicture?.isSelected = false
            val context = context ?: return
            val appContext = context.applicationContext ?: return
            if (file != null) {
                val path = file.absolutePath
                showSnapshotDialog(file.absolutePath, false)
                lifecycleScope.launch {
                    saveCapturedFrame(this@GuardNewLiveFragment, appContext, file, path)
                }
            } else {
                ToastUtils.show(getString(R.string.play_fail))
            }
        }
    }

    /**
     * Created without replay or buffer: emit waits until every active collector takes the value,
     * and a value emitted while no collector is active (below STARTED) is dropped.
     */
    val webSocketEvents = MutableSharedFlow<String>()

    /**
     * Observed with observeForever in initObserver, so it keeps updating currentRoute while the
     * view is gone; onDestroy removes it.
     */
    private val routeObserver = Observer<String?> { route ->
        currentRoute = route
    }

    /**
     * Shows the saved snapshot or recording thumbnail full-screen, with the landscape layout in
     * landscape. Nothing is shown unless the fragment is resumed.
     */
    private fun showSnapshotDialog(originalPath: String, isRecord: Boolean) {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        val builder = EasyDialog.Builder(context)
        // Declared before creation so the countdown listener can dismiss the dialog built below.
        var dialog: EasyDialog? = null
        val view = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LayoutInflater.from(context).inflate(R.layout.layout_land_snap_shot, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_snap_shot_pic, null)
        }
        val timingView = view.findViewById<TimingTextView>(R.id.tv_count)
        val titleView = view.findViewById<TextView>(R.id.tv_store_tip)
        val snapshotView = view.findViewById<ImageView>(R.id.snap_shot)
        val playIconView = view.findViewById<ImageView>(R.id.iv_video_icon)
        // The video icon and the "recording saved" title appear only for recordings.
        playIconView.visibility = if (isRecord) View.VISIBLE else View.GONE
        if (isRecord) {
            titleView.text = getString(R.string.live_recording_saved)
        } else {
            titleView.text = getString(R.string.live_snapshot_saved)
        }
        snapshotView.setImageURI(Uri.parse(originalPath))
        // The dialog is dismissed when the countdown view's listener fires, which startTiming()
        // starts below.
        timingView.setListener { dialog?.dismiss() }
        val params = builder.params
        params.customView = view
        params.layoutId = 0
        builder.applyGravity(Gravity.CENTER, true)
        params.cancelable = true
        builder.applyGravity(Gravity.BOTTOM, false)
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        params.width = screenWidth
        params.height = screenHeight
        val created = builder.create()
        dialog = created
        timingView.startTiming()
        created.show()
    }

    /**
     * Plays the recording that contains [time]. When none does and [findNext] is set, the latest
     * recording starting between [time] and [rangeEnd] is used instead.
     */
    fun playRecordAt(
        time: Long,
        reuseStream: Boolean = true,
        findNext: Boolean = false,
        rangeEnd: Long? = null
    ) {
        // Without half-hour rows nothing is played and the mode stays unchanged.
        if (recordBeans.isEmpty()) return
        var seekTime = time
        // Replay mode is set before the search, so it stays set even when no file is found.
        isLiveMode = false
        val files = playModel.reviewFiles.value?.list
        // A file contains the time when startTime <= time <= endTime, both ends inclusive.
        var file = files?.firstOrNull { it.startTime <= seekTime && seekTime <= it.endTime }
        if (file == null && findNext && rangeEnd != null) {
            // Falls back to the last file in list order starting within [time, rangeEnd], and
            // playing then starts at its beginning. With files starting at 10:40 and 10:20 listed
            // in that order and time 10:00, the 10:20 file is chosen.
            file = files?.lastOrNull { seekTime <= it.startTime && it.startTime <= rangeEnd }
            if (file != null) {
                seekTime = file.startTime
            }
        }
        currentReviewFile = file
        // With no file the player shows the back-to-live button and a tip; the current stream
        // keeps running.
        if (file == null) {
            getCurrentPlayer()?.let { player ->
                player.currentPlayer?.btnBackToLive?.show()
                player.showTip(getString(R.string.live_no_record_at_time), false)
            }
            return
        }
        playbackStartTime = file.startTime
        updatePlayTimeStyle()
        playbackEndTime = file.endTime
        // resumePlayback starts its time label at this seek time instead of the file start.
        pendingSeekTime = seekTime
        getCurrentPlayer()?.setPlaybackRange(playbackStartTime, playbackEndTime)
        // A playing stream is reused only for a replay source: SD card always seeks, cloud seeks
        // only when the file's key and iv match those the stream was opened with. Every other case
        // loads the file again through resumePlayback.
        if (reuseStream && getCurrentPlayer()?.isInPlayingState() == true) {
            when (getCurrentPlayer()?.currentType) {
                EvreVanBaseLivePlayer.SourceType.LIVE_PLAYBACK_CLOUD -> {
                    // The running stream can only be reused when it was opened with the same key
                    val encryption = runCatching {
                        // A missing or malformed encodeKey gives null, which matches only when the
                        // player's key and iv are both null too.
                        Gson().fromJson(file.encodeKey, object : TypeToken<EncryptionData>() {})
                    }.getOrNull()
                    if (encryption?.key == getCurrentPlayer()?.currentKey &&
                        encryption?.iv == getCurrentPlayer()?.currentIv
                    ) {
                        getCurrentPlayer()?.seekToTime(seekTime)
                        return
                    }
                }

                EvreVanBaseLivePlayer.SourceType.LIVE_PLAYBACK_LOCAL -> {
                    getCurrentPlayer()?.seekToTime(seekTime)
                    return
                }

                else -> Unit
            }
        }
        resumePlayback()
    }

    /**
     * Tints every layer of layer lists and the inner drawable of insets, leaves gradient shapes
     * untouched, and mutates any other drawable before tinting so other views sharing it keep
     * their colour.
     */
    private fun setTintRecursive(color: Int, drawable: Drawable?) {
        drawable ?: return
        when (drawable) {
            is LayerDrawable -> {
                for (i in 0 until drawable.numberOfLayers) {
                    setTintRecursive(color, drawable.getDrawable(i))
                }
            }
            is InsetDrawable -> setTintRecursive(color, drawable.drawable)
            is GradientDrawable -> {}
            else -> drawable.mutate().setTint(color)
        }
    }

    private fun updatePlayerControls() {
        // Only the PLAYING state counts; buffering or paused disables every button.
        val playing = getCurrentPlayer()?.currentPlayState == EvreVanBaseLivePlayer.PlayerState.PLAYING
        binding?.let {
            it.ivPlayerSound.isEnabled = playing
            // Snapshots need normal speed; tag, record and PTZ are live-only.
            it.ivPlayerPicture.isEnabled = playing && getCurrentPlayer()?.speed == 1.0f
            it.ivPlayerTag.isEnabled = playing && isLiveMode
            it.ivPlayerRecord.isEnabled = isLiveMode && playing
            it.ivPlayerPtz.isEnabled = isLiveMode && playing
        }
    }

    /**
     * Whether a PTZ button shows as active, from the device properties: lights when T_LightStatus
     * is "1", vertical flip for ImageFlipState "1" or "3", horizontal flip for "2" or "3", zoom
     * unless T_Multiple parses to exactly 1.0, alarm from alarmState. Missing properties and any
     * other key count as active, except lights and flips.
     */
    fun isPtzActionActive(key: String): Boolean {
        val properties = playModel.deviceProperties.value.first
        when (key) {
            "LightControl" -> return properties?.get("T_LightStatus") == "1"
            "ImageFlipState-Vertical" -> {
                val flipState = properties?.get("ImageFlipState")
                if (flipState != "1" && flipState != "3") return false
            }
            "ImageFlipState" -> {
                val flipState = properties?.get("ImageFlipState")
                if (flipState != "2" && flipState != "3") return false
            }
            "PTZZoom" -> {
                val multiple = properties?.get("T_Multiple")?.toString()?.toFloatOrNull()
                if (multiple != null && multiple == 1.0f) return false
            }
            "AlarmControl" -> return playModel.alarmState.value
        }
        return true
    }

    /**
     * Rebuilds the half-hour rows of dayRecords' date from the newest needed half hour down to
     * 00:00, applies the tag filter, and sizes the timeline to the same rows.
     */
    fun updateDayRecords(scrollToTop: Boolean) {
        val (date, records) = dayRecords ?: return
        val dayStartTime = date.atStartOfDay().toMillis()
        val dayEndTime = date.endOfDay().toMillis()
        val files = playModel.reviewFiles.value?.list
        // A day without records lists all 48 half hours, index 47 down to 0.
        var maxIndex = if (records.isEmpty()) 47 else records.maxOf { it.timeIndex }
        if (!files.isNullOrEmpty()) {
            // The rows also reach the last recorded file, clamped into the day. A file ending
            // 09:10 gives 550 minutes / 30 = 18.33, ceil 19, minus 1 = index 18 (09:00–09:30); one
            // ending exactly 09:00 gives index 17. The result never exceeds 47.
            val lastEndTime = files.maxOf { it.endTime }
            maxIndex = max(
                maxIndex,
                (ceil((lastEndTime.coerceIn(dayStartTime, dayEndTime) - dayStartTime).toDouble() / 1800000L)
                    .toInt() - 1).coerceAtMost(47)
            )
        }
        val recordsByIndex = records.groupBy { it.timeIndex }
        val previousSelectedTime = selectedTimeMillis
        val halfHourBeans = ArrayList<GuardRecordBean>()
        // One item per half hour, newest first
        for (index in maxIndex downTo 0) {
            // Only the first record of a half hour is shown; later ones with the same timeIndex
            // are dropped.
            val record = recordsByIndex[index]?.first()
            val bean = record ?: GuardRecordBean()
            val tagTypes = DataExtractUtil.extractTagTypes(bean.tagType)
            bean.pGone = record == null
            // Rows lacking the selected tag are hidden; with no filter (0) none are.
            bean.pHided = selectedTagType != 0L && !tagTypes.contains(selectedTagType)
            // Index 0 spans 00:00–00:30 of the day, index 47 spans 23:30–24:00.
            bean.pEndTime = date.atStartOfDay().plusMinutes((index + 1) * 30L).toMillis()
            bean.pStartTime = date.atStartOfDay().plusMinutes(index * 30L).toMillis()
            bean.pDayStartTime = dayStartTime
            bean.pDayEndTime = dayEndTime
            bean.pIconTypes = DataExtractUtil.extractTagTypes(bean.eventTagTypeForIcon)
            bean.generateHighlightedText()
            halfHourBeans.add(bean)
        }
        recordBeans.clear()
        recordBeans.addAll(halfHourBeans)
        val adapter = eventsAdapter
        // The footers go after the half-hour rows, the first one carrying the day's start time.
        adapter.footers = arrayListOf(EmptyEventModel(dayStartTime), PlaceHolderModel())
        adapter.notifyDataSetChanged()
        eventsAdapter.models = recordBeans
        // refreshTagList can reset the filter with selectTag(0L) when the selected tag no longer
        // occurs, which rewrites pHided on these rows.
        refreshTagList()
        if (scrollToTop) {
            binding?.rvGuardRecord?.scrollToPosition(0)
            recordScrollOffset = 0
        }
        val timelineFiles = playModel.reviewFiles.value?.list
        if (timelineFiles != null) {
            val firstBean = recordBeans.firstOrNull()
            if (firstBean != null) {
                binding?.timeline?.let { timeline ->
                    val dayStart = firstBean.pDayStartTime
                    val endTime = firstBean.pEndTime
                    // Uses the same 130 dp per row as the list, so timeline and list scroll
                    // together: 19 rows give 2470 dp, which at density 2 and a span of 9.5 hours
                    // (34,200,000 ms) is about 0.000144 px per ms.
                    val totalHeightDp = recordBeans.size * 130
                    val density = resources.displayMetrics.density
                    timeline.topPadding = resources.displayMetrics.density * 14
                    timeline.reviewFiles = timelineFiles
                    timeline.endTime = endTime
                    timeline.pixelsPerMillis = totalHeightDp.toDouble() * density / (endTime - dayStart)
                    timeline.requestLayout()
                    timeline.invalidate()
                }
            }
        }
        // Recomputes the selected time from recordScrollOffset, which is 0 after a scroll to top,
        // so it becomes the newest row's end.
        updateSelectedTime()
        // A selection made before the reload is restored by scrolling to it, but only when it lies
        // in this day and the timeline's scrollY is over 300.
        if (scrollToTop && previousSelectedTime != null &&
            dayStartTime <= previousSelectedTime && previousSelectedTime <= dayEndTime
        ) {
            val scrollY = binding?.timeline?.scrollY ?: 0
            if (scrollY > 300) {
                scrollToTime(previousSelectedTime)
            }
        }
    }

    /**
     * Applies themeColor to the player buttons, timeline, loading view, buy button, replay mode
     * radios, tag adapters and PTZ grid. Several parts are skipped while their views or adapters
     * do not exist yet.
     */
    fun applyThemeColor() {
        context?.let { ctx ->
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val red = ctx.getColor(R.color.color_e50014)
            val gray = ctx.getColor(R.color.color_525252)
            // A ColorStateList takes the first matching state, so a disabled button is red even
            // when selected; selected enabled buttons get the theme colour, the rest gray.
            val colors = intArrayOf(red, themeColor, gray)

            val tint = ColorStateList(states, colors)
            binding?.ivPlayerSound?.imageTintList = tint
            binding?.ivPlayerPicture?.imageTintList = tint
            binding?.ivPlayerRecord?.imageTintList = tint
            binding?.ivPlayerPtz?.imageTintList = tint
            binding?.ivPlayerTag?.imageTintList = tint
        }
        binding?.timeline?.let { timeline ->
            if (themeColor != timeline.lineColor) {
                timeline.lineColor = themeColor
                timeline.linePaint.color = themeColor
                timeline.invalidate()
            }
        }
        binding?.flPlayLoading?.shapeDrawableBuilder?.setSolidColor(themeColor)?.intoBackground()
        ((binding?.btnGoBuy?.background as? GradientDrawable)?.mutate() as? GradientDrawable)?.setColor(themeColor)

        setRadioTint(binding?.rbReplayModeCloud)
        setRadioTint(binding?.rbReplayModeSd)

        // Each tag adapter also gets the light shade, the theme colour blended 85% towards white.
        for (adapter in listOf(eventTypeAdapter, eventTypeAdapterDetail, eventTypeAdapterPlus)) {
            adapter.themeColor = themeColor
            adapter.lightColor = ColorUtils.blendARGB(adapter.themeColor, Color.WHITE, 0.85f)
            adapter.notifyDataSetChanged()
        }
        if (::ptzGridAdapter.isInitialized) {
            if (themeColor != ptzGridAdapter.themeColor) {
                ptzGridAdapter.themeColor = themeColor
                ptzGridAdapter.notifyDataSetChanged()
            }
        }
        updatePlayTimeStyle()
        if (selectedTimeMillis != null) updatePlayButton()
    }

    /**
     * The time pill is filled with the theme colour and white text only when the selected time
     * equals playbackStartTime exactly, as after jumping to a file's start; otherwise it has the
     * light shade and theme-coloured text.
     */
    private fun updatePlayTimeStyle() {
        val selected = selectedTimeMillis == playbackStartTime
        val color = if (selected) themeColor else themeColorLight
        binding?.let {
            it.tvToPlayTime.setTextColor(if (selected) Color.WHITE else themeColor)
            it.llToPlayTime.shapeDrawableBuilder.setSolidColor(color).intoBackground()
            it.ivToPlayTime.setColorFilter(color)
        }
    }

    /**
     * The play button is themed when a file covers the selected time, and gray and selected when
     * none does.
     */
    private fun updatePlayButton() {
        if (selectedTimeMillis == null) return
        val matchedFile = playModel.reviewFiles.value?.list?.firstOrNull { file ->
            file.startTime <= selectedTimeMillis!! && selectedTimeMillis!! <= file.endTime
        }
        binding?.btnPlay?.let {
            it.setColorFilter(
                if (matchedFile != null) themeColor else it.resources.getColor(R.color.color_b2b2b2)
            )
            it.isSelected = matchedFile == null
        }
    }

    fun getCurrentPlayer(): KDBLivePlayer? = livePlayer?.currentPlayer

    /**
     * Starts the live stream of the selected device: recording stops, replay icons and the
     * playing-time label are cleared, and an offline device only shows the offline state.
     */
    private fun playLive() {
        stopRecordingIfActive()

        updateRecordIcons(currentTime, true)
        binding?.tvPlayingTime?.hide()
        val deviceData = getSelectedDevice() ?: return
        if (!deviceData.isOnline()) {
            getCurrentPlayer()?.setStateAndUiToOffline(null)
            return
        }
        // The model asks for the stream with the device's number, id, channel and product key.
        playModel.playLiveStream(
            mapOf(
                "deviceNo" to deviceData.deviceNo,
                "deviceId" to deviceData.deviceId,
                "channelId" to deviceData.channelId,
                "productKey" to deviceData.productKey
            )
        )
    }

    fun getSelectedDevice(): DeviceData? = deviceList.getOrNull(selectedDeviceIndex)

    /**
     * True only while this fragment is resumed, not hidden and its tab is visible.
     */
    fun isFloatingWindowSupported(): Boolean {
        return isResumed && !isHidden &&
                isTabVisible
    }

    /**
     * Converts the list's scroll offset to a time: ratio = offset / (rows × 130 dp), time = first
     * row's end − (end − day start) × ratio. With 19 rows at density 2 (4940 px), offset 2470 and
     * a first row ending 09:30, ratio is 0.5 and the time 04:45.
     */
    fun updateSelectedTime() {
        if (recordBeans.isEmpty()) return
        val earliestDay = recordBeans.first()
        val itemHeight = 130.toDouble() * resources.displayMetrics.density
        val totalHeight = recordBeans.size * itemHeight
        val ratio = recordScrollOffset / totalHeight

        val pEndTime = earliestDay.pEndTime
        val pDayStartTime = earliestDay.pDayStartTime
        var selectedTime = pEndTime - (pEndTime - pDayStartTime) * ratio

        // Snap to a recording that starts within one second after the selected time
        val nearFile = playModel.reviewFiles.value?.list?.firstOrNull { file ->
            val diff = file.startTime - selectedTime
            diff <= 1000.0 && diff > 0.0
        }
        if (nearFile != null) {
            selectedTime = nearFile.startTime.toDouble()
        }
        // Clamped into the day, so scrolling into the footers cannot select a time outside it.
        val snappedMillis = selectedTime.toLong().coerceIn(pDayStartTime, earliestDay.pDayEndTime)

        this.selectedTimeMillis = snappedMillis
        val dateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(snappedMillis),
            ZoneId.systemDefault()
        )
        binding?.tvToPlayTime?.text = dateTime.format(DateTimeFormatter.ofPattern("HH:mm:ss"))

        updatePlayTimeStyle()
        updatePlayButton()

        // In cloud mode a selection past the end of the last listed file asks the model for more
        // cloud files of the selected device.
        if (this.selectedTimeMillis != null && playModel.replayMode.value == ReplayMode.CLOUD) {
            val segments = playModel.reviewFiles.value?.list
            if (!segments.isNullOrEmpty()) {
                if (this.selectedTimeMillis!! > segments.last().endTime) {
                    getSelectedDevice()?.let { device ->
                        playModel.loadMoreCloudFiles(device.deviceNo, device.deviceId, device.productKey) {}
                    }
                }
            }
        }
    }

    /**
     * Prepares replay of an event range: switches to the first device of deviceNos (in their
     * order) that this tab lists when the selected one is not among them, sets the range and
     * scrolls the list to the start. It does not start the stream itself.
     */
    fun playEventRecord(startTime: Long, endTime: Long, deviceNos: LinkedHashSet<String>) {
        val selectedNo = getSelectedDevice()?.deviceNo
        if (selectedNo == null || selectedNo !in deviceNos) {
            val knownNos = deviceList.map { it.deviceNo }.toSet()
            val targetNo = deviceNos.intersect(knownNos).firstOrNull()
            val index = deviceList.indexOfFirst { it.deviceNo == targetNo }
            if (index != -1) {
                selectDeviceIndex(index)
            }
        }
        isLiveMode = false
        val date = LocalDateTime.ofInstant(Instant.ofEpochMilli(startTime), ZoneId.systemDefault()).toLocalDate()
        // Changing the model's date only when it differs avoids a needless date change for
        // collectors.
        if (date != playModel.selectedDate.value) {
            playModel.selectedDate.value = date
        }
        playbackStartTime = startTime
        updatePlayTimeStyle()
        playbackEndTime = endTime
        // No current file, so seeks sent from onSeek carry no storage details for this range.
        currentReviewFile = null
        getCurrentPlayer()?.setPlaybackRange(playbackStartTime, playbackEndTime)
        val firstBean = recordBeans.firstOrNull()
        if (firstBean != null && firstBean.pDayStartTime <= startTime && startTime <= firstBean.pEndTime) {
            scrollToTime(startTime)
        }
    }

    /**
     * Needs both ids; before setDeviceList has stored them nothing is requested.
     */
    fun requestRecordList() {
        if (currentOrgId != null && currentShopId != null) {
            val date = playModel.selectedDate.value
            playModel.queryDayRecords(currentShopId!!, currentOrgId!!, date)
        }
    }

    fun resumePlayback() {
        // Only on the "/index" route or before any route is known; on other routes nothing starts.
        if (currentRoute != "/index" && currentRoute != null) return
        if (isLiveMode) {
            playLive()
            return
        }
        stopRecordingIfActive()
        // Any floating player is closed and reported as closed without return, which stops
        // playback when the app is in the background.
        livePlayer?.let { player ->
            player.closeFloatingPlayer()
            player.stateListener?.onFloatingPlayerClosed(false)
        }
        val deviceData = getSelectedDevice() ?: return
        // Only SD card replay needs the device online; cloud files play from an offline device.
        if (!deviceData.isOnline() && playModel.replayMode.value == ReplayMode.SDCARD) {
            getCurrentPlayer()?.setStateAndUiToOffline(null)
            return
        }
        // The label shows the pending seek time when there is one, else the file start; the model
        // always loads the whole playbackStartTime–playbackEndTime range.
        val time = pendingSeekTime ?: playbackStartTime
        binding?.tvPlayingTime?.text =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("HH:mm:ss"))
        updateRecordIcons(time, true)
        binding?.tvPlayingTime?.show()
        playModel.loadPlayback(
            deviceData.deviceNo,
            deviceData.deviceId,
            deviceData.productKey,
            null,
            playbackStartTime,
            playbackEndTime
        )
    }

    /**
     * Inverse of updateSelectedTime: the target offset is rows × 130 dp × (first row's end − time)
     * / (end − day start), and the list scrolls by its difference from recordScrollOffset. A time
     * equal to the first row's end scrolls back to the top.
     */
    fun scrollToTime(time: Long) {
        if (recordBeans.isEmpty()) return
        val firstBeanObj = recordBeans.first()
        val pEndTime = firstBeanObj.pEndTime
        val ratio = (pEndTime - time).toDouble() / (pEndTime - firstBeanObj.pDayStartTime)
        val density = resources.displayMetrics.density.toDouble()
        val scrollAmount = recordBeans.size * 130 * density * ratio - recordScrollOffset
        binding?.rvGuardRecord?.scrollBy(0, scrollAmount.roundToInt())
    }

    /** Returns the index before the currently playing file, or null when it is not in the list. */
    private fun findRecordIndex(): Int? {
        val current = currentReviewFile
        val files = playModel.reviewFiles.value?.list ?: return null
        // A file of fileType 0 with the same start and end is preferred; otherwise any file with
        // the same bounds is used.
        var matchedIndex = files.indexOfFirst { file ->
            current != null && file.startTime == current.startTime && file.endTime == current.endTime &&
                    file.fileType == 0
        }
        if (matchedIndex == -1) {
            matchedIndex = files.indexOfFirst { file ->
                current != null && file.startTime == current.startTime && file.endTime == current.endTime
            }
        }
        if (matchedIndex == -1) return null
        // Returns the index before the match, so a current file at index 0 gives -1.
        return matchedIndex - 1
    }

    /**
     * Selects a device and reloads everything for it. Order matters: recording stops before the
     * switch, the file list is emptied before the new load, and playback starts only when
     * startPlayer is set, live right away and replay after the files arrive.
     */
    fun selectDeviceIndex(index: Int, liveMode: Boolean? = null, startPlayer: Boolean = true) {
        stopRecordingIfActive()

        selectedDeviceIndex = index
        deviceList.forEachIndexed { i, device ->
            device.isSelected = i == selectedDeviceIndex
        }
        val selected = getSelectedDevice()
        if (selected != null && !selected.isOnline()) {
            getCurrentPlayer()?.setStateAndUiToOffline(null)
        }
        updateCloudStorageVisibility()
        // The alarm indicator is reset until the alarm status query for the new device answers.
        playModel.alarmState.value = false
        if (liveMode != null) {
            isLiveMode = liveMode
        }
        devicePicAdapter.notifyDataSetChanged()
        val device = getSelectedDevice() ?: return

        // An empty state is set before the new load, so the old device's files are not used for
        // the new one.
        playModel.reviewFiles.value = PagingState()
        if (!isLiveMode) {
            if (getSelectedDevice()?.isOnline() == true) {
                getCurrentPlayer()?.setStateAndUi(EvreVanBaseLivePlayer.PlayerState.PREPARING)
            } else {
                getCurrentPlayer()?.stopPlay()
            }
        }
        // The files are loaded from the earlier of the frame time and the selected time when both
        // are non-zero: 10:05 and 09:40 give 09:40. Otherwise the frame time, else the selected
        // time, which can be null.
        val startTimestamp = if (currentTime != 0L && selectedTimeMillis != null && selectedTimeMillis != 0L) {
            min(currentTime, selectedTimeMillis!!)
        } else if (currentTime != 0L) {
            currentTime
        } else {
            selectedTimeMillis
        }
        playModel.loadReviewFiles(device.deviceNo, device.deviceId, device.productKey, startTimestamp) {
            // Replay starts only once the files are loaded, at the pending seek time or the range
            // start.
            if (startPlayer && !isLiveMode) playRecordAt(pendingSeekTime ?: playbackStartTime)
        }
        if (startPlayer && isLiveMode) resumePlayback()
        playModel.queryDeviceProperties(
            deviceId = device.deviceId,
            deviceNo = device.deviceNo,
            productKey = device.productKey
        )
        playModel.queryAlarmStatus(
            deviceId = device.deviceId,
            deviceNo = device.deviceNo,
            productKey = device.productKey
        )

        val imageData = device.fileUrl
        val context = context ?: return
        val coverImageView = getCurrentPlayer()?.coverImageView ?: return
        // No image shows the default; a value containing "/data" loads as a local file; anything
        // else loads as a URL with the default as placeholder and error image.
        if (imageData.isNullOrEmpty()) {
            coverImageView.setImageResource(R.drawable.bg_pic)
        } else if (imageData.contains("/data")) {
            Glide.with(context)
                .load(File(imageData))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(coverImageView)
        } else {
            Glide.with(context)
                .load(imageData)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.bg_pic)
                .error(R.drawable.bg_pic)
                .into(coverImageView)
        }
    }

    /**
     * Applies a tag filter: marks the chosen tag, hides rows without it (type 0 hides none) and
     * scrolls the bar to the tag and the list to the first row that has it.
     */
    fun selectTag(tagType: Long) {
        selectedTagType = tagType
        var tagIndex: Int? = null
        tagBeans.forEachIndexed { i, tag ->
            tag.chose = tag.tagType == tagType
            if (tag.chose) {
                tagIndex = i
            }
        }

        var firstVisibleIndex: Int? = null
        recordBeans.forEachIndexed { j, day ->
            val tagTypes = DataExtractUtil.extractTagTypes(day.tagType)
            day.pHided = !tagTypes.contains(tagType) && tagType != 0L
            // A row counts only when its extracted types contain the tag itself, so for 0 the list
            // usually does not scroll.
            if (firstVisibleIndex == null && tagTypes.contains(tagType)) {
                firstVisibleIndex = j
            }
        }

        eventTypeAdapterDetail.notifyDataSetChanged()
        eventTypeAdapter.notifyDataSetChanged()
        eventsAdapter.models = recordBeans
        binding?.apply {
            tagIndex?.let {
                rvGuardEventType.scrollToPosition(it)
            }
            firstVisibleIndex?.let {
                // A row's top matches its pEndTime, because rows run newest first.
                scrollToTime(recordBeans[it].pEndTime)
            }
        }
        // Closes the tag sheet when the choice came from it.
        tagDialog?.dialog?.dismiss()
        tagDialog = null
    }

    fun setThemeColor(color: Int, forceApply: Boolean) {
        // A non-transparent colour with zero alpha gets full alpha: 0x00FF8800 becomes 0xFFFF8800,
        // while Color.TRANSPARENT stays as it is.
        val normalizedColor = if (color != Color.TRANSPARENT && Color.alpha(color) == 0) {
            color or 0xFF000000.toInt()
        } else {
            color
        }
        // Not changed only when a colour was set before and equals the new one.
        val changed = !(themeColorSet && normalizedColor == themeColor)

        themeColorSet = true
        themeColor = normalizedColor
        themeColorLight = ColorUtils.blendARGB(normalizedColor, Color.WHITE, 0.85f)

        // The colour is stored even when it is not applied; initView's applyThemeColor picks it up
        // later.
        if (!changed || !forceApply) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            applyThemeColor()
        } else {
            mainHandler.post { applyThemeColor() }
        }
    }

    /**
     * Opens a dialog where the user toggles tags from sources "1" and "2"; the first of them is
     * left out, and each starts unchosen. The picks are handled when the dialog closes, however it
     * closes.
     */
    fun showTagDialog() {
        binding?.ivPlayerTag?.isSelected = true
        val validTagList = ArrayList(
            allTagBeans.filter { it.source == "1" || it.source == "2" }.map { it.copy(chose = false) }
        )
        if (validTagList.isNotEmpty()) validTagList.removeAt(0)
        eventTypeAdapterPlus.setList(validTagList)

        val builder = EasyDialog.Builder(context)
        var dialog: EasyDialog? = null
        val view = LayoutInflater.from(context).inflate(R.layout.layout_scrollview_guard_tag, null)
        val tagList = view.findViewById<RecyclerView>(R.id.rv_guard_tag)
        tagList.layoutManager = GridLayoutManager(context, 3)
        tagList.adapter = eventTypeAdapterPlus
        val params = builder.params
        params.customView = view
        params.layoutId = 0
        params.cancelable = true
        builder.applyGravity(Gravity.CENTER, true)
        params.width = EasyUtils.dp2px(context, 360.0f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Cancel and confirm both only dismiss; the work happens in the dismiss listener.
        params.clickListeners.put(R.id.tv_cancel, View.OnClickListener { dialog?.dismiss() })
        params.clickListeners.put(R.id.tv_comfirm, View.OnClickListener { dialog?.dismiss() })
        val created = builder.create()
        dialog = created
        created.setOnDismissListener {
            // The chosen tags are sent as one tag event of the live scene.
            TagDismissListener(this, validTagList).onDismiss(it)
            binding?.ivPlayerTag?.isSelected = false
            // The picks are copied back by tagType to the first matching entry of allTagBeans.
            for (tag in validTagList) {
                for (each in allTagBeans) {
                    if (tag.tagType == each.tagType) {
                        each.chose = tag.chose
                        break
                    }
                }
            }
            eventTypeAdapter.notifyDataSetChanged()
        }
        created.show()
    }

    /**
     * Releases what outlives the view: the web view, the stream, the route observer registered
     * forever, the bus registration and the talk window listener, which is cleared only while it
     * is still this fragment's.
     */
    override fun onDestroy() {
        webView?.destroy()
        getCurrentPlayer()?.stopPlay()
        playModel.routeData.removeObserver(routeObserver)
        LogUtil.log("GuardNewLiveFragment", "player onDestroy()")
        val bus = EventBus.getDefault()
        if (bus.isRegistered(this)) bus.unregister(this)
        val talkWindow = RightSideFloatingWindowManager.talkWindow
        if (talkWindow.listener === intercomFloatingWindowListener) talkWindow.listener = null
        super.onDestroy()
    }

    /**
     * Stops through onVideoRecordClicked so every stop path stamps captureStartTime the same way.
     */
    private fun stopRecordingIfActive() {
        if (videoRecorderController?.isRecording == true) {
            playerStateListener.onVideoRecordClicked()
        }
    }

    override fun onDestroyView() {
        // The dismiss listener is removed before dismissing, so it does not run while the view is
        // going away.
        eventDetailDialog?.setOnDismissListener(null)
        eventDetailDialog?.dismiss()
        eventDetailDialog = null
        eventDetailBinding = null
        super.onDestroyView()
    }

    /**
     * Tints the radio's current background drawable: theme colour when checked, the light shade
     * otherwise.
     */
    fun setRadioTint(button: RadioButton?) {
        button ?: return
        val background = button.background ?: return
        setTintRecursive(
            if (button.isChecked) themeColor else themeColorLight,
            background.current.mutate()
        )
        button.invalidate()
    }

    fun updateCloudStorageVisibility() {
        val replayMode = playModel.replayMode.value
        val device = getSelectedDevice() ?: return
        // The cloud storage web page shows only in cloud mode for a device without cloud storage.
        binding?.flWebview?.visibleOrGone(replayMode == ReplayMode.CLOUD && !device.hasCloudStorage)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!isViewReady) return

        // Refreshed in both directions, since visibility decides whether the floating window is
        // available.
        updateFloatingWindow()
        if (!hidden) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // On showing, playback resumes only if the player is not already playing.
            if (getCurrentPlayer()?.isInPlayingState() != true) {
                resumePlayback()
            }
            return
        }

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        stopRecordingIfActive()
        // On hiding, recording stops and playback pauses unless it runs in the floating player.
        if (getCurrentPlayer()?.isFloatingMode != true) {
            getCurrentPlayer()?.pausePlay()
        }
    }

    /**
     * Sets each device's event icons for the half hour containing time: in replay from that row's
     * per-device tag mapping, otherwise none.
     */
    private fun updateRecordIcons(time: Long, notify: Boolean) {
        val selectedBean = recordBeans.firstOrNull { it.pStartTime <= time && time <= it.pEndTime }
        // Snapshot of the devices before the change, so the adapter is refreshed only when notify
        // is set and the list differs from it.
        val beforeDeviceList = deviceList.map { it.copy() }

        if (selectedBean != null && !isLiveMode) {
            deviceList.forEach { device ->
                val matchedDevice = selectedBean.eventTagTypeDeviceMapModels.firstOrNull {
                    it.deviceNo == device.deviceNo && it.deviceId == device.deviceId
                }
                val tagValue = matchedDevice?.eventTagTypeForIcon ?: 0L
                device.iconTypes = DataExtractUtil.extractTagTypes(tagValue).toSet()
            }
        } else {
            deviceList.forEach { it.iconTypes = emptySet() }
        }

        if (notify && beforeDeviceList != deviceList) {
            devicePicAdapter.updateIcons(deviceList.size)
        }
    }

    /**
     * Rebuilds tagBeans from the tags occurring in the day's rows, in allTagBeans order after the
     * "all" entry. When the selected tag no longer occurs, the filter falls back to all tags.
     */
    fun refreshTagList() {
        tagBeans.clear()
        val allName = getString(R.string.live_all)
        tagBeans.add(TagBean(tagName = allName, tagType = 0L, chose = true))
        val existingTypes = LinkedHashSet<Long>()
        for (bean in recordBeans) {
            existingTypes.addAll(DataExtractUtil.extractTagTypes(bean.tagType))
        }
        tagBeans.addAll(allTagBeans.filter { existingTypes.contains(it.tagType) })
        for (tag in tagBeans) {
            tag.chose = tag.tagType == selectedTagType
        }
        eventTypeAdapter.notifyDataSetChanged()
        eventTypeAdapterDetail.notifyDataSetChanged()
        if (tagBeans.none { it.tagType == selectedTagType }) {
            selectTag(0L)
        }
    }

    override fun onPause() {
        super.onPause()
        stopRecordingIfActive()
        // Playback keeps running only in the floating player; otherwise it stops when the fragment
        // pauses.
        if (getCurrentPlayer()?.isFloatingMode != true) getCurrentPlayer()?.stopPlay()
        updateFloatingWindow()
    }

    /**
     * Takes a shop's device list from the launcher. A type of 2 locks the date picker, 1 or 3
     * unlock it, and any other type leaves it as it is.
     */
    fun setDeviceList(
        orgId: String,
        shopId: String,
        list: List<DeviceData>,
        type: Int?
    ) {
        binding?.apply {
            if (type == 2) {
                tvSelectedDate.isEnabled = false
                ivDateDropDown.hide()
            } else if (type == 1 || type == 3) {
                tvSelectedDate.isEnabled = true
                ivDateDropDown.show()
            }
        }
        // 防止重复设置
        val newListJson = list.toString()
        if (newListJson == lastDeviceListJson) return
        lastDeviceListJson = newListJson

        val previousDevice = getSelectedDevice()
        deviceList.clear()
        deviceList.addAll(list)
        binding?.btnMultiPlayer?.visibleOrGone(list.size > 1)
        updateRecordIcons(currentTime, false)
        // A new org starts at the first device; in the same org the index is kept and clamped to
        // the new size, giving -1 for an empty list.
        if (orgId != currentOrgId) {
            selectedDeviceIndex = 0
        } else if (selectedDeviceIndex >= deviceList.size) {
            selectedDeviceIndex = deviceList.size - 1
        }

        val newDevice = deviceList.getOrNull(selectedDeviceIndex)
        // A device that differs in number, id, product key, channel or online state counts as new
        // and starts playback, but only while the fragment is not hidden.
        val sameDevice = newDevice?.deviceNo == previousDevice?.deviceNo &&
                newDevice?.deviceId == previousDevice?.deviceId &&
                newDevice?.productKey == previousDevice?.productKey &&
                newDevice?.channelId == previousDevice?.channelId &&
                newDevice?.onlineState == previousDevice?.onlineState
        // Runs before the ids below are updated, so requests made during the selection still see
        // the previous org and shop.
        selectDeviceIndex(selectedDeviceIndex, startPlayer = !isHidden && !sameDevice)

        if (currentOrgId != orgId || currentShopId != shopId) {
            currentOrgId = orgId
            currentShopId = shopId
            // A changed org or shop resets the model's data and requests the new day's records.
            playModel.resetData()
            requestRecordList()
        }
    }

    /**
     * Pushes this tab's availability, source and play state to the shared talk window.
     */
    private fun updateFloatingWindow() {
        val talkWindow = RightSideFloatingWindowManager.talkWindow
        val enabled = isFloatingWindowSupported()
        val liveSource = isLiveMode &&
                getCurrentPlayer()?.currentType == EvreVanBaseLivePlayer.SourceType.LIVE
        val playState = getCurrentPlayer()?.currentPlayState
        talkWindow.isWindowEnabled = enabled
        talkWindow.isLiveSource = liveSource
        talkWindow.playState = playState
        talkWindow.refresh()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (getCurrentPlayer()?.isInPlayingState() != true) resumePlayback()
        updateFloatingWindow()
    }

    override fun onStart() {
        super.onStart()
        // Registered on start and unregistered only in onDestroy, so bus events keep arriving
        // while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @Subscribe
    fun onWebSocketMessageReceive(eventMsgBean: EventMsgBean) {
        // Only code "6010" is forwarded; the collector in initObserver then queries the selected
        // device's alarm status again.
        if (eventMsgBean.code == "6010") {
            lifecycleScope.launch {
                webSocketEvents.emit("6010")
            }
        }
    }

    /** The hosting (guard duty) of the shop, as the Flutter side reports it: scene tags go to it. */
    @Subscribe
    fun onHostingChanged(event: HostingEvent) {
        hostingId = event.hostingId
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewLiveBinding
        get() = FragmentNewLiveBinding::inflate

    override fun initObserver() {
        lifecycleScope.launch {
            // These collectors run only while the fragment is at least STARTED and start again on
            // each return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    webSocketEvents.collect {
                        getSelectedDevice()?.let { device ->
                            playModel.queryAlarmStatus(device.deviceId, device.deviceNo, device.productKey)
                        }
                    }
                }
                launch {
                    playModel.reviewFiles.collect(PagingStateCollector(this@GuardNewLiveFragment))
                }
                // The playback streams, the device's functions and properties, the event details,
                // the chosen day and replay source, socket refreshes and the model's messages.
                launch { PlaybackStateObserver(this@GuardNewLiveFragment, this).observe() }
                launch { PtzAbilityObserver(this@GuardNewLiveFragment).observe() }
                launch { playModel.propertyState.collect(PtzStateCollector(this@GuardNewLiveFragment)) }
                launch { collectRecordsByDate() }
                launch { collectRecordList() }
                launch { collectSelectedDate() }
                launch { collectReplayMode() }
                launch { RecordListObserver(this@GuardNewLiveFragment).observe() }
                launch { ToastObserver(this@GuardNewLiveFragment).observe() }
            }
        }
        // The live stream (mode 0), the reply to a scene tag (1) and the resolution in force (2).
        playModel.liveData.observe(viewLifecycleOwner, LiveStateObserver(this, 0))
        playModel.signData.observe(viewLifecycleOwner, LiveStateObserver(this, 1))
        playModel.resolutionStatus.observe(viewLifecycleOwner, LiveStateObserver(this, 2))
        // New tag types refill allTagBeans and rebuild the filter bar.
        playModel.tagTypes.observe(viewLifecycleOwner) { tags ->
            allTagBeans.clear()
            allTagBeans.addAll(tags)
            refreshTagList()
        }
        // Every new day result rebuilds the rows and scrolls the list to the top.
        playModel.dayRecordsData.observe(viewLifecycleOwner) { result ->
            dayRecords = result
            updateDayRecords(true)
        }

        // Removed first, so a second call does not register the same forever observer twice.
        playModel.routeData.removeObserver(routeObserver)
        playModel.routeData.observeForever(routeObserver)

        playModel.loading.observe(viewLifecycleOwner) { loading ->
            binding?.flPlayLoading?.visibleOrGone(loading)
        }
    }

    override fun initView() {
        val ctx = requireContext()
        // The brand colour is only stored here (forceApply false), because applyThemeColor runs at
        // the end of initView.
        if (!themeColorSet) {
            setThemeColor(ctx.getColor(R.color.brand_color), false)
        }
        livePlayer = binding?.livePlayer
        livePlayer?.setListener(playerStateListener)
        videoRecorderController = VideoRecorderController(livePlayer)
        intercomController = IntercomController(livePlayer)
        frameCaptureController = FrameCaptureController(livePlayer)
        // Replaces any listener the talk window had, so its buttons now act on this fragment.
        RightSideFloatingWindowManager.talkWindow.listener = intercomFloatingWindowListener

        binding?.apply {
            rvGuardRecord.layoutManager = LinearLayoutManager(context)
            rvGuardRecord.adapter = eventsAdapter

            rvHorDeviceSelect.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvHorDeviceSelect.adapter = devicePicAdapter

            getCurrentPlayer()?.setPlayerListAdapter(devicePicAdapter)

            rvGuardEventType.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            rvGuardEventType.adapter = eventTypeAdapter

            ivGuardChooseEvent.setOnClickListener {
                tagDialog = BottomDialogCustom(requireContext(), eventTypeAdapterDetail).also {
                    it.dialog.show()
                }
            }

            ptzGridAdapter = PtzGridAdapter(themeColor, GuardLiveEventHandler(this@GuardNewLiveFragment, 1))

            // Errors while turning off overscroll are only logged.
            try {
                vpPtzButtons.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
            } catch (e: Exception) {
                LogUtil.log("GuardNewLiveFragment", e.toString())
            }
            vpPtzButtons.adapter = ptzGridAdapter

            // Tapping the device already selected does nothing.
            devicePicAdapter.onItemClick = { position: Int ->
                if (position != selectedDeviceIndex) selectDeviceIndex(position)
            }
            eventsAdapter.onTimeClick = { time: Long ->
                playRecordAt(time)
            }
            eventsAdapter.onEventClick = GuardLiveEventHandler(this@GuardNewLiveFragment, 2)
            // A row's play icon plays its half hour, from the first recording in it.
            eventsAdapter.itemClickListener = GuardLiveEventHandler(this@GuardNewLiveFragment, 3)

            eventTypeAdapter.onTagClick = { tag: TagBean ->
                selectTag(tag.tagType)
            }
            // In the tag dialog a tap only toggles the tag; the picks are handled on dismiss.
            eventTypeAdapterPlus.onTagClick = { tag: TagBean ->
                tag.chose = !tag.chose
            }
            eventTypeAdapterDetail.onTagClick = { tag: TagBean ->
                selectTag(tag.tagType)
            }
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setOnRefreshListener(OnRefreshListener {
                requestRecordList()
            })

            rvGuardRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The offset is summed from dy, not read from the list, so scrollToTime and
                    // updateSelectedTime depend on this running total.
                    recordScrollOffset += dy
                    updateSelectedTime()
                }
            })
            llToPlayTimeContainer.setOnClickListener {
                val time = selectedTimeMillis ?: return@setOnClickListener
                // Plays the selected time or, when no file covers it, the last file starting
                // before the day's end.
                playRecordAt(time, findNext = true, rangeEnd = recordBeans.firstOrNull()?.pDayEndTime)
            }
            tvPlayingTime.setOnClickListener {
                // Scrolls the list to the frame currently playing.
                scrollToTime(currentTime)
            }
            // The play button plays the recording at the time the list is scrolled to.
            btnPlay.setOnClickListener(LiveViewClickListener(this, this@GuardNewLiveFragment, 0))
            flPlayerPicture.setOnClickListener {
                // Each player button acts only while it is enabled, as set in
                // updatePlayerControls.
                if (ivPlayerPicture.isEnabled) {
                    ivPlayerPicture.isSelected = true
                    playerStateListener.onCaptureFrameClicked()
                }
            }
            flPlayerTag.setOnClickListener {
                if (ivPlayerTag.isEnabled) playerStateListener.onTagClicked()
            }
            flPlayerRecord.setOnClickListener {
                if (ivPlayerRecord.isEnabled) playerStateListener.onVideoRecordClicked()
            }
            flPlayerPtz.setOnClickListener {
                ptz.show()
                vpPtzButtons.show()
                ivPtzClose.show()
            }
            ivPtzClose.setOnClickListener {
                ptz.hide()
                vpPtzButtons.hide()
                ivPtzClose.hide()
            }
            // The device's settings page of the Flutter side; the properties are queried when a
            // device is selected.
            ivPtzSettings.setOnClickListener(GuardLiveClickHandler(this@GuardNewLiveFragment, 2))
            flPlayerSound.setOnClickListener {
                if (ivPlayerSound.isEnabled) getCurrentPlayer()?.toggleMute()
            }
            tvSelectedDate.setOnClickListener {
                val date = playModel.selectedDate.value
                DatePickerDialog(
                    requireContext(),
                    { _, year, month, dayOfMonth ->
                        playModel.selectedDate.value = LocalDate.of(year, month + 1, dayOfMonth)
                        requestRecordList()
                    },
                    date.year,
                    date.monthValue - 1,
                    date.dayOfMonth
                ).show()
            }
            // The date picker sheet with the days of each month that hold events or recordings.
            ivDateDropDown.setOnClickListener(GuardLiveClickHandler(this@GuardNewLiveFragment, 4))
            ptz.setListener(livePlayer?.ptzController?.listener)
            rgReplayMode.setOnCheckedChangeListener { _, checkedId ->
                playModel.replayMode.value =
                    if (checkedId == R.id.rb_replay_mode_sd) ReplayMode.SDCARD else ReplayMode.CLOUD
                setRadioTint(rbReplayModeCloud)
                setRadioTint(rbReplayModeSd)
                updateCloudStorageVisibility()
            }
            // The purchase page of the Flutter side; the web view has loaded the cloud storage page.
            btnGoBuy.setOnClickListener(GuardLiveClickHandler(this@GuardNewLiveFragment, 5))
            // The grid of the shop's cameras; the player's camera list opens with a fling.
            btnMultiPlayer.setOnClickListener(GuardLiveClickHandler(this@GuardNewLiveFragment, 6))
        }
        // Run after the adapters and PTZ grid exist, so each gets the current colour; isViewReady
        // is set last.
        applyThemeColor()
        initWebView()
        isViewReady = true
    }

    /**
     * Loads the cloud storage page with JavaScript and DOM storage enabled; every link is loaded
     * in this web view, falling back to the page URL when a request has no URL.
     */
    private fun initWebView() {
        val viewBinding = binding
        webView = viewBinding?.webview
        if (viewBinding != null) {
            val pageUrl = cloudStorageUrl
            viewBinding.webview.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Keeps navigation inside this web view
                    view?.loadUrl(request?.url?.toString() ?: pageUrl)
                    return true
                }
            }
            viewBinding.webview.settings.javaScriptEnabled = true
            viewBinding.webview.settings.domStorageEnabled = true
            viewBinding.webview.loadUrl(pageUrl)
        }
    }

    /**
     * Whether the launcher shows this tab: it hides it while the Flutter side shows a route other than
     * "/index"; any other host shows it all the time.
     */
    var isTabVisible = true
        private set

    /**
     * Stores the tab's visibility and refreshes the talk window, whose availability depends on it.
     */
    fun setTabVisible(visible: Boolean) {
        isTabVisible = visible
        updateFloatingWindow()
    }

    /**
     * JvmName is needed because this property's default JVM getter, getSelectedDevice(), would
     * clash with the function of that name; the same holds for currentPlayer.
     */
    val selectedDevice: DeviceData?
        @JvmName("selectedDeviceOrNull") get() = getSelectedDevice()

    val currentPlayer: KDBLivePlayer?
        @JvmName("currentPlayerOrNull") get() = getCurrentPlayer()

    val viewBinding: FragmentNewLiveBinding?
        get() = binding

    /** The socket messages (codes) that ask for a fresh look at the selected device. */
    val webSocketFlow: SharedFlow<String>
        get() = webSocketEvents

    /** The event list of the event detail sheet: one row per event, showing the event's own time. */
    val eventDetailAdapterLazy = lazy { EventsAdapter(ArrayList(), true) }

    val eventDetailAdapter: EventsAdapter
        get() = eventDetailAdapterLazy.value

    fun isControlEnabled(identifier: String): Boolean = isPtzActionActive(identifier)

    fun tintRadioButton(button: RadioButton?) = setRadioTint(button)

    /**
     * select only sets the default of isFirstLoad, which is passed as scrollToTop.
     */
    fun refreshRecordList(select: Boolean = true, isFirstLoad: Boolean = select) = updateDayRecords(isFirstLoad)

    /**
     * A live cover saved at [path] for the device numbered [tag]: every device whose number matches
     * is updated, so duplicate numbers each get the image and each refresh their own row.
     */
    fun handlePathResult(tag: String, path: String) {
        for ((i, data) in deviceList.withIndex()) {
            if (data.deviceNo == tag) {
                data.screenImg = path
                // Each matching row is refreshed by its own position, leaving the other rows as
                // they are.
                devicePicAdapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * Plays the recordings at [targetTime]: the one containing it, or with [rangeEnd] the latest one
     * starting before [rangeEnd]. [resetButton] redraws the play button for the new selection.
     */
    fun seekToTime(targetTime: Long, resetButton: Boolean = true, rangeEnd: Long? = null) {
        // A rangeEnd turns on the search for a following file; without one only a file containing
        // the time is played.
        playRecordAt(targetTime, findNext = rangeEnd != null, rangeEnd = rangeEnd)
        if (resetButton) updatePlayButton()
    }

    /**
     * When no recording covers the time the event list is scrolled to, scrolls on to the latest one
     * starting within five minutes after it.
     */
    fun seekToSelectedTime() = ReviewSeekTask(this, 1).run()

    // ---------------------------------------------------------------------
    // Members the launcher (MainActivityWithFlutter) and its bridge channels call
    // ---------------------------------------------------------------------

    /** The view the theme colour is applied to; null before the view is created or after it is destroyed. */
    val activeSurface: View?
        get() = binding?.root

    /** The horizontal device list's adapter; the player's device drawer shows the same list. */
    val deviceAdapter: DevicePicAdapter
        get() = devicePicAdapter

    /** The device Flutter selected for hosting (older bridge); the player tag follows it. */
    var selectedDeviceNo: String? = null

    /** Plays the event range [start, end] of the first listed device this tab holds (see [playEventRecord]). */
    fun selectTimeRange(start: Long, end: Long, deviceNos: Set<String>) {
        // The given set's iteration order is kept, so its first listed device this tab holds is
        // the one chosen.
        playEventRecord(start, end, LinkedHashSet(deviceNos))
    }

    /**
     * Selects the device at index as the user's choice; the stream starts only when the current player
     * is not already playing (for example one just taken over from the Flutter side).
     */
    fun selectDeviceIndex(index: Int, userSelect: Boolean, hasControl: Boolean) {
        // The live or replay mode is left unchanged; playback starts only when the current player
        // is not already playing.
        selectDeviceIndex(index, startPlayer = getCurrentPlayer()?.isInPlayingState() != true)
    }
}
