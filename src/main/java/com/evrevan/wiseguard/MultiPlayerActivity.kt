/*
 * Shows up to four live camera streams in a grid of slots and lets the user pick, swap and
 * re-source the camera in each slot, tag an event for the selected camera and capture snapshots.
 * Cameras arrive in an intent bundle and are kept in `devices`, keyed by slot index.
 * `refreshPlayer` asks the ViewModel to start a slot's stream. The ViewModel's four per-slot flows
 * come back through `handlePlayerState`, which gives the stream URL and decryption key to that
 * slot's player. Snapshots send a frame-capture request to every playing slot and collect the
 * results through `frameChannel`, which the per-slot listener callbacks fill. `devices` must be
 * filled before the view and data setup read it.
 */
package com.evrevan.wiseguard

import android.app.Dialog
import android.content.ClipDescription
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.net.Uri
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.easy.view.TimingTextView
import com.easy.view.dialog.DialogController
import com.easy.view.dialog.EasyDialog
import com.easy.view.utils.EasyUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.Utils
import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.visible
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.mvvm.ViewBindingActivity
import com.evrevan.common.util.FileUtil
import com.evrevan.common.util.LogUtil
import com.evrevan.common.util.ToastUtils
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.wiseguard.adapter.DevicePicAdapter
import com.evrevan.wiseguard.adapter.EventTypeAdapter
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.bean.EncryptionData
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.TagBean
import com.evrevan.wiseguard.bean.events.HostingEvent
import com.evrevan.wiseguard.databinding.ActivityMultiPlayerBinding
import com.evrevan.wiseguard.player.GridLivePlayer
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MultiPlayerActivity : ViewBindingActivity<ActivityMultiPlayerBinding>() {

    // ================= 数据字段 =================
    @JvmField val devices = linkedMapOf<Int, DeviceData>()
    /**
     * Holds every camera from the bundle in its original order and backs the side list and the
     * switch dialog. `devices`, by contrast, maps a slot index to the camera shown there, and its
     * entries can be swapped, replaced or removed.
     */
    private val deviceList = mutableListOf<DeviceData>()
    /**
     * Slot index that is highlighted and targeted by the RTSP buttons, the tag dialog and the
     * switch dialog. At start it is the last bundle camera flagged `isSelected`, or 0 if none is
     * flagged.
     */
    var selectedIndex = 0
    /**
     * Stays null until the bundle or a `HostingEvent` supplies it; `showTagDialog` refuses to open
     * while it is null.
     */
    @JvmField var hostingId: String? = null
    @JvmField var shopId: String? = null
    @JvmField var shopCode: String? = null

    // ================= ViewModel =================
    private val viewModel by viewModels<MultiPlayerViewModel>()
    fun getPlayerViewModel() = viewModel
    
    // ================= 播放器引用 =================
    private val players = mutableListOf<GridLivePlayer>()
    
    // ================= 其他状态 =================
    private val tags = mutableListOf<TagBean>()
    /**
     * A choice in the camera list selects the slot whose index equals the list position.
     * `initView` installs the same behaviour again through `onItemChooseListener`.
     */
    private val devicePicAdapter by lazy {
        DevicePicAdapter().also { adapter ->
            adapter.setChooseListener { pos, deviceData ->
                selectDevice(pos)
            }
        }
    }
    private val eventTypeAdapter by lazy {
        EventTypeAdapter().also {
            it.setOnItemClickListener { adapter, view, position ->
                it.getItem(position)?.checked = it.getItem(position)?.checked?.not() == true
                it.notifyItemChanged(position)
            }
        }
    }

    /**
     * Time of the last snapshot tap that was accepted; `snapshot` rejects taps that come within
     * one second of it.
     */
    private var lastSnapshotTime = 0L

    // ================= 生命周期管理 =================
    private val job = Job()
    /**
     * Main-thread scope with its own job, separate from `lifecycleScope`. `onDestroy` cancels it,
     * which stops snapshot collection and any pending channel sends.
     */
    private val scope = CoroutineScope(kotlinx.coroutines.Dispatchers.Main + job)
    /**
     * Maps a slot index to the file path of the snapshot requested for that slot. A key is present
     * only while `snapshot` expects a frame from that slot, and the listener uses this to ignore
     * stray callbacks.
     */
    private val snapshotPaths = mutableMapOf<Int, String>()
    /**
     * Carries (slot index, success) pairs from capture callbacks to `snapshot`. Its unlimited
     * buffer means a send never waits for the receiver.
     */
    private val frameChannel = Channel<Pair<Int, Boolean>>(capacity = Channel.UNLIMITED)
    /**
     * One listener per slot index 0 to 3, built once so that `initView` can attach the listener
     * matching each grid's position.
     */
    private val playerListeners = List(4) { index -> IndexedPlayerListener(index) }

    companion object

    /**
     * Binds player callbacks to one slot index. Only the RTSP fallback and frame capture callbacks
     * do anything here.
     */
    private inner class IndexedPlayerListener(
        private val index: Int
    ) : GridLivePlayer.StateListener {
        override fun onLoadingChanged(isLoading: Boolean) = Unit

        override fun onSurfaceReady() = Unit

        override fun onRetry() = Unit

        override fun onErrorRetry() = Unit

        override fun onReleased() = Unit

        /**
         * Clears the camera's RTSP flag and restarts the slot, so `refreshPlayer` calls
         * `startLive` with the flag false. An empty slot just gets the error state from
         * `refreshPlayer`.
         */
        override fun onRtspFallback() {
            val deviceData = devices[index]
            if (deviceData != null && deviceData.pShouldUserRtsp) {
                deviceData.pShouldUserRtsp = false
            }
            refreshPlayer(index)
        }

        override fun onFilesReady(files: Pair<File, File>?) = Unit

        override fun onFrameCaptured(isSaveCompleted: Boolean) {
            LogUtil.logDebug("MultiPlayerActivity", "Snapshot complete for player $index, success: $isSaveCompleted, path: ${snapshotPaths[index]}")
            // Results for slots with no recorded path are dropped and never reach the channel, so
            // they cannot count toward the expected total in `snapshot`.
            if (!snapshotPaths.containsKey(index)) {
                LogUtil.logMultiPlayerWarning("Snapshot callback for player $index received, but no active snapshot was recorded for it.")
                return
            }
            // The callback is not suspending, so the send is launched on `scope`. Because the
            // buffer is unlimited, the result is queued at once.
            scope.launch { frameChannel.send(index to isSaveCompleted) }
            if (!isSaveCompleted) {
                // A failed capture removes its path and deletes any partial file, so the dialog at
                // the end of `snapshot` cannot choose that path.
                snapshotPaths.remove(index)?.let { File(it).delete() }
            }
        }

        override fun onFileRecorded(file: File?) = Unit

        override fun onCodeReported(code: String?, retryCount: Int?) = Unit
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMultiPlayerBinding
        get() = ActivityMultiPlayerBinding::inflate

    // ================= 初始化方法 =================

    override fun initParams() {
        // Everything comes from a nested bundle under the key "bundle". If it is missing,
        // `devices` and the list stay empty and all three ids stay null.
        val bundle = intent.extras?.getBundle("bundle")
        bundle?.let {
            val deviceList = BundleCompat.getParcelableArrayList(it, "devices", DeviceData::class.java) ?: emptyList()
            // A camera's slot index is its position in the list. Cameras at index 4 or higher go
            // into `devices` but have no grid, because `players` holds at most four views.
            deviceList.forEachIndexed { index, deviceData ->
                devices[index] = deviceData
                if (deviceData.isSelected) {
                    selectedIndex = index
                }
            }
            this.deviceList.addAll(deviceList)
            shopId = it.getString("shopId")
            shopCode = it.getString("shopCode")
            hostingId = it.getString("hostingId")
        }
    }

    override fun initData() {
        // Each call looks up its slot with `players.getOrNull`, so a slot with no grid view in
        // `players` does not start a stream.
        refreshPlayer(0)
        refreshPlayer(1)
        refreshPlayer(2)
        refreshPlayer(3)
        // Loads tags up front so that `showTagDialog` normally finds them ready.
        viewModel.fetchTagList()
    }

    override fun initView() {
        binding.btnClose.setOnClickListener { finish() }

        // 初始化播放器列表
        players.clear()
        players.add(binding.player0)
        players.add(binding.player1)
        // With two cameras or fewer, only `player0` and `player1` are used, and the bottom control
        // bar replaces the side camera list. After this, `players` has 2 or 4 entries, which
        // limits every later `players.getOrNull` lookup.
        if (devices.size <= 2) {
            binding.player2.gone()
            binding.player3.gone()
            binding.llBottomControl.visible()
            binding.llCamList.gone()
        } else {
            binding.player2.visible()
            binding.player3.visible()
            players.add(binding.player2)
            players.add(binding.player3)
            binding.llBottomControl.gone()
            binding.llCamList.visible()
        }

        // 设置播放器拖拽和点击
        players.forEachIndexed { index, grid ->
            val listener = IndexedPlayerDragListener(index)
            // The grid at list position i gets the listener for slot i; `playerListeners` has four
            // entries, which matches the largest grid.
            grid.setListener(playerListeners[index])
            grid.setOnDragListener(listener)
            grid.setOnPlayerAreaClick { selectPlayer(index) }

            grid.playPosition = index
            grid.playTag = "MultiPlayerActivity"
        }

        devicePicAdapter.onItemChooseListener = { pos, deviceData ->
            selectDevice(pos)
        }
        // Highlights the slot that came from the bundle's selected camera.
        selectPlayer(selectedIndex)
        binding.rvRightIpc.setLayoutManager(LinearLayoutManager(this))
        binding.rvRightIpc.setAdapter(devicePicAdapter)
        devicePicAdapter.setList(deviceList)
        binding.btnTag.setOnClickListener {
            showTagDialog()
        }
        binding.btnSnapshot.setOnClickListener {
            snapshot()
        }
        binding.btnTagBottom.setOnClickListener {
            showTagDialog()
        }
        binding.btnSnapshotBottom.setOnClickListener {
            snapshot()
        }
        eventTypeAdapter.onItemClickListener = { adapter, view, position ->
            eventTypeAdapter.getItem(position)?.checked =
                eventTypeAdapter.getItem(position)?.checked?.not() ?: false
            eventTypeAdapter.notifyItemChanged(position)
        }
        // Forces RTSP for the selected slot and restarts it. For an empty slot the flag is left
        // alone and `refreshPlayer` shows the not-added error.
        binding.btnRtspBottom.setOnClickListener {
            val deviceData = devices[selectedIndex]
            deviceData?.pShouldUserRtsp = true
            refreshPlayer(selectedIndex)
        }

        binding.btnRtsp.setOnClickListener {
            val deviceData = devices[selectedIndex]
            deviceData?.pShouldUserRtsp = true
            refreshPlayer(selectedIndex)
        }
        // Applies the bar visibility for the starting orientation; `onConfigurationChanged`
        // reapplies it when the configuration changes.
        applySystemBars(resources.configuration)
    }

    override fun initListeners() {
        // 观察 ViewModel 的播放器流状态
        lifecycleScope.launch {
            // The collectors run only while the activity is at least STARTED and are relaunched on
            // every start. Each slot's flow is paired with its own binding view, including
            // `player2` and `player3` when they are hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.liveData0.collect { handlePlayerState(0, binding.player0, it) } }
                launch { viewModel.liveData1.collect { handlePlayerState(1, binding.player1, it) } }
                launch { viewModel.liveData2.collect { handlePlayerState(2, binding.player2, it) } }
                launch { viewModel.liveData3.collect { handlePlayerState(3, binding.player3, it) } }
                
                launch {
                    // The tag cache is replaced only when a state carries data, so loading and
                    // error states keep the previous list.
                    viewModel.tagListState.collect { state ->
                        state.data?.let { tagList ->
                            tags.clear()
                            tags.addAll(tagList)
                        }
                    }
                }
                
                launch {
                    // A message may be text or a string resource id; values of any other type are
                    // ignored.
                    viewModel.messageFlow.collect { message ->
                        when (message) {
                            is String -> ToastUtils.show(message)
                            is Int -> ToastUtils.show(getString(message))
                        }
                    }
                }
            }
        }
    }

    // ================= 私有辅助方法 =================

    private fun selectDevice(index: Int) {
        // An index with no camera returns without changing anything. Otherwise the chosen camera's
        // flag is set last, after every slot camera has been cleared and the list entries are
        // matched by `deviceId` and `deviceNo`.
        val deviceData = devices[index] ?: return
        selectedIndex = index
        selectPlayer(index)
        devices.map { it.value }.forEach {
            it.isSelected = false
        }
        deviceList.forEach {
            it.isSelected = it.deviceId == deviceData.deviceId && it.deviceNo == deviceData.deviceNo
        }
        deviceData.isSelected = true
        devicePicAdapter.notifyDataSetChanged()
    }

    /**
     * An index outside `players` leaves every grid unhighlighted.
     */
    private fun selectPlayer(index: Int) {
        players.forEach {
            it.isSelected = false
        }
        players.getOrNull(index)?.isSelected = true
    }

    /**
     * Checks three things in order: a camera in the selected slot, a hosting id, and loaded tags.
     * If tags are empty, it starts a fetch unless one is already loading, then returns; the user
     * has to tap again once the tags arrive.
     */
    fun showTagDialog() {
        val deviceData = devices[selectedIndex]
        if (deviceData == null) {
            ToastUtils.show(getString(R.string.live_menu_toast))
            return
        }
        if (hostingId == null) {
            ToastUtils.show(getString(R.string.event_created_loading))
            return
        }
        if (tags.isEmpty()) {
            if (viewModel.tagListState.value.loading.not()) {
                viewModel.fetchTagList()
            }
            return
        }
        val eventTypeList =
            tags.filter { it.source == "1" || it.source == "2" }.map { it.copy() }.toMutableList()
        if (eventTypeList.isNotEmpty()) {
            // The first entry left after filtering is removed and never shown.
            eventTypeList.removeAt(0)
        }
        eventTypeAdapter.setList(eventTypeList)
        
        val alertDialogBuilder = EasyDialog.Builder(this)
        // The button listeners are created before the dialog exists, so they read it from this
        // one-element holder, which is filled after `create()`.
        val alertDialog = arrayOfNulls<Dialog>(1)
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_event_type, null)
        val rvEventType = contentView.findViewById<RecyclerView>(R.id.rv_event_type)
        val layoutManager = GridLayoutManager(this, 3)
        rvEventType.layoutManager = layoutManager
        rvEventType.adapter = eventTypeAdapter
        val params: DialogController.DialogParams = alertDialogBuilder.params
        params.customView = contentView
        params.layoutId = 0
        params.cancelable = true
        alertDialogBuilder.applyGravity(Gravity.CENTER, true)
        // The dialog is 360 dp wide and as tall as its content.
        params.width = EasyUtils.dp2px(this@MultiPlayerActivity, 360F)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Both buttons only dismiss the dialog. The actual work happens in the dismiss listener,
        // so a back press or an outside tap, allowed by `cancelable`, goes through the same path.
        params.addClickListener(R.id.btn_use, object : View.OnClickListener {
            override fun onClick(view: View?) {
                alertDialog[0]?.dismiss()
            }
        })
        params.addClickListener(R.id.btn_cancel, object : View.OnClickListener {
            override fun onClick(view: View?) {
                alertDialog[0]?.dismiss()
            }
        })
        alertDialog[0] = alertDialogBuilder.create()
        alertDialog[0]?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                // The chosen tags are sent as one tag event for the selected slot's camera.
                TagDismissListener(ArrayList(eventTypeList), this@MultiPlayerActivity).onDismiss(dialog)
                // This runs after `TagDismissListener` has handled the dismissal. If no type was
                // left checked, every entry is marked checked again.
                if (eventTypeList.all { it.checked.not() }) {
                    eventTypeList.forEach { eventType ->
                        eventType.checked = true
                    }
                }
            }
        })
        alertDialog[0]?.show()
    }

    /**
     * Lets the user put one of the cameras into the selected slot; the two-slot layout has no
     * camera list to drag from.
     */
    fun showSwitchDeviceDialog() {
        // A camera with no name is listed by its `deviceNo`, or by an empty label if that is also
        // null.
        val names = deviceList.map { it.deviceName ?: it.deviceNo.orEmpty() }.toTypedArray()
        AlertDialog.Builder(this)
            .setItems(names) { dialog, which ->
                devices[selectedIndex] = deviceList[which]
                refreshPlayer(selectedIndex)
                dialog.dismiss()
            }
            .show()
    }

    private fun snapshot() {
        val currentTime = System.currentTimeMillis()
        // Taps less than 1000 ms after the last accepted one are rejected. For example, an
        // accepted tap at 10 000 followed by one at 10 800 gives a gap of 800, so the second tap
        // is refused.
        if (currentTime - lastSnapshotTime < 1000) {
            ToastUtils.show(getString(R.string.snapshot_button_too_frequent))
            return
        }
        lastSnapshotTime = currentTime

        scope.launch {
            // Forgets paths from the previous round, so late callbacks for those slots fail the
            // listener's key check.
            snapshotPaths.clear()

            var expectedCount = 0
            // Snapshots are grouped into one folder per day, named yyyy-MM-dd.
            val date = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(LocalDateTime.now())
            val snapshotDir = File(FileUtil.getSnapshotDir(), date)
            if (!snapshotDir.exists()) {
                snapshotDir.mkdirs()
            }
            // Only slots whose player is live and has a media player are captured. `expectedCount`
            // counts the requests, and the path is recorded before `getCurrentFrame` so that the
            // listener accepts the result.
            players.forEachIndexed { index, grid ->
                val livePlayer = grid.currentPlayer ?: return@forEachIndexed
                val player = livePlayer.getMediaPlayer()
                if (livePlayer.isPlayingLive() && player != null) {
                    // File names look like snapshot_<tap millis>_<slot>.jpg, so the files from one
                    // tap share a prefix.
                    val path = File(snapshotDir, "snapshot_" + currentTime + "_" + index + ".jpg").absolutePath
                    snapshotPaths[index] = path
                    player.getCurrentFrame(path)
                    expectedCount++
                }
            }

            val bitmaps = mutableListOf<android.graphics.Bitmap>()
            try {
                // Waits up to 5 s in total for `expectedCount` results. With zero requests the
                // loop is skipped, `bitmaps` stays empty and the failure toast is shown. For
                // example, if three slots play and two succeed before the deadline, two bitmaps
                // are kept.
                withTimeout(5000L) {
                    repeat(expectedCount) {
                        val (index, success) = frameChannel.receive()
                        if (success) {
                            snapshotPaths[index]?.let { path ->
                                android.graphics.BitmapFactory.decodeFile(path)?.let { bitmaps.add(it) }
                                    ?: LogUtil.logError("MultiPlayerActivity", "Snapshot: Failed to decode bitmap at $path")
                            }
                        } else {
                            LogUtil.logMultiPlayerWarning("Snapshot: Player $index failed or timed out.")
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // On timeout, any bitmaps already decoded are kept and the flow continues.
                LogUtil.logMultiPlayerWarning("Snapshot: Timeout waiting for snapshots.")
            }

            // At least one capture must have decoded into a bitmap; the bitmaps are used only for
            // this check.
            if (bitmaps.isEmpty()) {
                if (!isFinishing && !isDestroyed) {
                    ToastUtils.show(getString(R.string.snapshot_fail))
                }
                return@launch
            }

            withContext(kotlinx.coroutines.Dispatchers.IO) {
                try {
                    // `mutableMapOf` keeps insertion order, so this is the path of the lowest slot
                    // index still recorded.
                    val path = snapshotPaths.values.firstOrNull()
                    if (path != null) {
                        withContext(Dispatchers.Main) { showSnapshotDialog(path) }
                    } else {
                        withContext(Dispatchers.Main) { showSnapshotErrorToast() }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { showSnapshotErrorToast() }
                }
            }
        }
    }

    private fun showSnapshotDialog(filePath: String) {
        if (isFinishing || isDestroyed) return
        // The preview is shown only while the activity is resumed; otherwise it is skipped without
        // any message.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val alertDialogBuilder = EasyDialog.Builder(this)
            val alertDialog = arrayOfNulls<Dialog>(1)
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_snapshot, null)
            val ttvCountdown = contentView.findViewById<TimingTextView>(R.id.ttv_countdown)
            val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
            val ivSdv = contentView.findViewById<ImageView>(R.id.sdv)
            val ivClose = contentView.findViewById<ImageView>(R.id.iv_close)
            // The close icon is hidden, and the dialog closes when the countdown's listener fires.
            ivClose.visibility = View.GONE
            tvTitle.setText(getString(R.string.snapshot_success))
            ivSdv.setImageURI(Uri.parse(filePath))
            ttvCountdown.setListener {
                alertDialog[0]?.dismiss()
            }
            val params: DialogController.DialogParams = alertDialogBuilder.params
            params.customView = contentView
            params.layoutId = 0
            alertDialogBuilder.applyGravity(Gravity.CENTER, true)
            params.cancelable = true
            alertDialogBuilder.applyGravity(Gravity.BOTTOM, false)
            var screenWidth = -1
            // The dialog is sized to the display's real size. A dimension stays -1 if no
            // `WindowManager` is available.
            val windowManager = Utils.getApp().getSystemService(WINDOW_SERVICE) as WindowManager?
            if (windowManager != null) {
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                screenWidth = point.x
            }
            var screenHeight = -1
            val windowManager2 = Utils.getApp().getSystemService(WINDOW_SERVICE) as WindowManager?
            if (windowManager2 != null) {
                val point = Point()
                windowManager2.defaultDisplay.getRealSize(point)
                screenHeight = point.y
            }
            params.width = screenWidth
            params.height = screenHeight
            alertDialog[0] = alertDialogBuilder.create()
            // The countdown starts just before the dialog is shown.
            ttvCountdown.startTiming()
            alertDialog[0]?.show()
        }
    }

    private fun showSnapshotErrorToast() {
        if (!isFinishing && !isDestroyed) {
            ToastUtils.show(getString(R.string.snapshot_button_not_playing))
        }
    }

    /**
     * Landscape hides the status and navigation bars, and a swipe brings them back for a moment;
     * portrait shows them again.
     */
    private fun applySystemBars(configuration: Configuration) {
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controller.hide(
                WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.navigationBars() or
                    WindowInsetsCompat.Type.systemBars()
            )
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            controller.show(
                WindowInsetsCompat.Type.statusBars() or
                    WindowInsetsCompat.Type.navigationBars() or
                    WindowInsetsCompat.Type.systemBars()
            )
        }
    }

    private fun refreshPlayer(position: Int) {
        val deviceData = devices[position]

        // 更新播放器 UI
        players.getOrNull(position)?.respEnabled = false
        val name = deviceData?.deviceName
        players.getOrNull(position)?.titleTextView?.apply {
            text = name
            // The title is hidden when the slot has no camera or the name is empty.
            visibility = if(name.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Nothing happens for a slot without a grid or without a current player, including the
        // `startLive` request.
        players.getOrNull(position)?.currentPlayer?.apply {
            if (deviceData != null) {
                // 通过 ViewModel 启动直播
                if (deviceData.isOnline()) {
                    // An online camera is shown as preparing, and the ViewModel is asked for its
                    // stream with the slot's RTSP flag and position.
                    setStateAndUi(EvreVanBaseLivePlayer.PlayerState.PREPARING)
                    viewModel.startLive(deviceData.pShouldUserRtsp, deviceData, position)
                } else {
                    // An offline camera gets the offline state with its cover image hidden.
                    setStateAndUiToOffline(null)
                    coverImageView?.visibility = View.INVISIBLE
                }
            } else {
                showErrorState(getString(R.string.not_add_device), false)
            }
        }
    }

    /**
     * The exception and data parts are handled independently, so a state that carries both shows
     * the error and then still sets the source.
     */
    private fun handlePlayerState(position: Int, player: GridLivePlayer, state: UIDataState<LiveDataBean>) {
        // 处理错误状态
        state.exception?.let { exception ->
            player.currentPlayer?.showErrorState(exception.getDisplayMessage(this), true)
        }
        
        // 处理数据状态
        state.data?.let { rawData ->
            val rtmpUrl = rawData.rtmp
            val isRtsp = rtmpUrl?.contains("rtsp") == true
            players.getOrNull(position)?.respEnabled = isRtsp
            var key: String? = null
            var iv: String? = null
            // 解密参数解析失败时保留已读取到的值
            runCatching {
                // A null `encryptKey` makes Gson return null, so reading `key` throws, the failure
                // is caught, and both values stay null.
                val json = Gson().fromJson(rawData.encryptKey, TypeToken.get(EncryptionData::class.java))
                key = json.key
                iv = json.iv
            }
            player.currentPlayer?.setDataSource(
                EvreVanBaseLivePlayer.SourceType.LIVE,
                rtmpUrl!!,
                key,
                iv,
                null,
                null,
                null
            )
        }
    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The system bars follow the new orientation.
        applySystemBars(newConfig)
    }

    override fun onDestroy() {
        // Each grid's listener is detached before its player is released. The EventBus
        // subscription and the snapshot scope are then ended before the superclass runs.
        players.forEach { player ->
            player.setListener(null)
            player.releasePlayer()
        }
        EventBus.getDefault().unregister(this)
        job.cancel()
        super.onDestroy()
    }

    /**
     * Registration lasts from the first `onStart` until `onDestroy`, so a new hosting id is picked
     * up even while the activity is stopped.
     */
    @Subscribe
    fun onHostingIdChanged(event: HostingEvent) {
        this.hostingId = event.hostingId
    }

    override fun onStart() {
        super.onStart()
        // `onStart` runs every time the activity returns to the foreground while the registration
        // is still active, and EventBus throws on a duplicate register, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(
                this@MultiPlayerActivity
            )
    }

    private inner class IndexedPlayerDragListener(
        private val index: Int
    ) : View.OnDragListener {
        override fun onDrag(v: View, event: DragEvent): Boolean {
            return when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {
                    // Only plain-text drags are accepted; returning false here stops further drag
                    // events for this view.
                    event.clipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true
                }

                DragEvent.ACTION_DRAG_ENTERED -> {
                    // The slot is dimmed while a drag hovers over it.
                    v.alpha = 0.5f
                    true
                }

                DragEvent.ACTION_DRAG_EXITED -> {
                    v.alpha = 1f
                    true
                }

                DragEvent.ACTION_DROP -> {
                    // The first clip item's text must be a `DeviceData` in JSON form.
                    val item = event.clipData.getItemAt(0)
                    val draggedDevice = Gson().fromJson(item.text.toString(), TypeToken.get(DeviceData::class.java))
                    val originalDevice = devices[index]
                    // Finds the slot already holding the dragged camera by comparing with ==, that
                    // is, with `DeviceData.equals`.
                    val targetIndex = devices.entries.firstOrNull { it.value == draggedDevice }?.key
                    // If the camera is already in a slot, the two slots swap. For example,
                    // dropping slot 3's camera onto slot 1, which holds camera A, puts the dragged
                    // camera in slot 1 and A in slot 3, and both are refreshed. If slot 1 was
                    // empty, slot 3's entry is removed instead.
                    if (targetIndex != null) {
                        devices[index] = draggedDevice
                        if (originalDevice != null) {
                            devices[targetIndex] = originalDevice
                        } else {
                            devices.remove(targetIndex)
                        }
                        refreshPlayer(index)
                        refreshPlayer(targetIndex)
                    } else {
                        // A camera that is in no slot simply replaces the target slot's camera.
                        devices[index] = draggedDevice
                        refreshPlayer(index)
                    }
                    true
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    // A drop does not send an exit event, so the alpha is restored when the drag
                    // ends.
                    v.alpha = 1f
                    true
                }

                else -> false
            }
        }
    }
}
