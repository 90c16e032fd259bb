/*
 * Plays back a recorded event for one of several devices. init reads the event's time range and
 * device list from the intent bundle, fills the adapter shown inside the player and selects a
 * start device. Selecting a device asks GuardPlayModel for stream data over that range, and
 * loadData collects the answer and starts playback with the parsed key and iv. Other observers
 * refresh the status text in the list. The event range, selected index and device fields are set
 * in init and reused by later playDevice calls; onStop stops the player.
 */
package com.evrevan.wiseguard

import android.content.res.Configuration
import android.text.TextUtils
import android.view.WindowManager
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrevan.common.mvvm.BaseActivity
import com.evrevan.common.util.IntentFieldMethod
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.wiseguard.adapter.DevicePicAdapter
import com.evrevan.wiseguard.bean.AttributeBean
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.bean.EncryptionData
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.databinding.ActivityVideoBackLandBinding
import com.evrevan.wiseguard.model.GuardPlayModel
import com.evrevan.wiseguard.model.DeviceStatusResultFail
import com.evrevan.wiseguard.model.DeviceStatusResultSuccess
import com.evrevan.wiseguard.model.HistoryVideoUrlFail
import com.evrevan.wiseguard.model.HistoryVideoUrlSuccess
import com.evrevan.wiseguard.model.IntResultFail
import com.evrevan.wiseguard.model.IntResultSuccess
import com.evrevan.wiseguard.player.KDBLivePlayer
import kotlinx.coroutines.launch
import java.io.File
import android.graphics.Bitmap
import kotlin.Pair

class VideoPlayBackLandActivity : BaseActivity<GuardPlayModel, ActivityVideoBackLandBinding>() {
    /**
     * Zero until init reads the bundle, then sent with every live-data request and passed to
     * startPlayback.
     */
    private var eventStartTime: Long = 0
    private var eventEndTime: Long = 0

    /**
     * Set from the selected device by playDevice; the deviceStatusResult observer matches list
     * entries against deviceId.
     */
    @JvmField var deviceNo: String? = null
    @JvmField var deviceId: Long? = null
    private var channelId: Int? = null
    @JvmField var productKey: String? = null

    private var selectedIndex = 0
    /**
     * Start device for the first selectDevice: the bundle's index, or the position of the device
     * matching the bundle's deviceNo and deviceId when an attributes list is parsed.
     */
    private var initialIndex = 0
    /**
     * Devices shown in the player's list; filled once in init, and each later change to them is
     * followed by an adapter notify call.
     */
    private val deviceList = ArrayList<DeviceData>()
    private val configPath = "test/custom-config"
    @JvmField val playerMode = 1
    private val deviceAdapter: DevicePicAdapter by lazy {
        DevicePicAdapter()
    }

    @JvmField val logTag = "==VideoPlayBackLandActivity=="

    /** The event's time range as PlaybackObserver reads it. */
    val playbackStart: Long
        get() = eventStartTime
    val playbackEnd: Long
        get() = eventEndTime

    /** The file name of the last recording the player finished. */
    @JvmField var recordFileName: String? = null

    override fun loadData() {
        // repeatOnLifecycle restarts this collection each time the activity reaches STARTED and
        // cancels it when it drops below, so nothing is collected while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.liveDataFlow.collect {
                        val exception = it.exception
                        // An error is shown on the player as a plain message; data in the same
                        // emission is still handled below.
                        if (exception != null) {
                            viewBinding.livePlayer?.let { player ->
                                player.showErrorMessage(
                                    exception.errorMessage(this@VideoPlayBackLandActivity),
                                    isHighLight = false
                                )
                            }
                        }

                        val liveData = it.data as LiveDataBean?
                        liveData?.let { data ->

                            val rtmp = data.rtmp
                            val encryptKey = data.encryptKey
                            // Without an encryptKey (or a blank one), key and iv stay empty strings and playback
                            // starts with them.
                            var keyStr = ""
                            var ivStr = ""
                            // A non-blank encryptKey is JSON for EncryptionData; its key and iv go
                            // to the player together with the stream address and the event range.
                            encryptKey?.takeIf { it.isNotBlank() }?.let { encryptKeyJson ->
                                Gson().fromJson(
                                    encryptKeyJson,
                                    TypeToken.get(EncryptionData::class.java)
                                ).let { encryptionData ->
                                    keyStr = encryptionData.key
                                    ivStr = encryptionData.iv
                                }
                            }

                            viewBinding.livePlayer.let { player ->
                                EvreVanBaseLivePlayer.startPlayback(
                                    player, rtmp, keyStr, ivStr,
                                    eventStartTime, eventEndTime
                                )
                            }
                        }

                    }
                }
            }
        }


        viewModel.intResult.observe(this, Observer {
            when (it) {
                is IntResultSuccess -> {
                    val code = it.data
                    // Only code 0 changes anything: every device's stateDesc becomes the same
                    // fixed text and the whole list is redrawn; failures are ignored.
                    if (code == 0) {
                        deviceList.forEach { device ->
                            device.stateDesc = "在线"
                        }
                        deviceAdapter.notifyDataSetChanged()
                    }

                }
                is IntResultFail -> {


                }
            }
        })

        viewModel.deviceStatusResult.observe(this, Observer {

            when (it) {
                is DeviceStatusResultSuccess -> {
                    val deviceStatus = it.data
                    // Only entries whose deviceId equals the currently played device's id take the
                    // new status, each redrawn at its own index.
                    deviceList.forEachIndexed { index, device ->
                        if (device.deviceId == deviceId) {
                            device.stateDesc = deviceStatus.statusDesc
                            deviceAdapter.notifyItemChanged(index)
                        }
                    }
                }

                is DeviceStatusResultFail -> {

                }
            }
        })

        viewModel.historyVideoUrlResult.observe(this, Observer {

            when (it) {
                is HistoryVideoUrlSuccess -> {
                    // A successful answer only re-applies the event range to the player; nothing
                    // else from it is read here.
                    viewBinding.livePlayer.setPlaybackTimeRange(
                        eventStartTime,
                        eventEndTime
                    )

                }

                is HistoryVideoUrlFail -> {

                }
            }
        })
    }

    private fun selectDevice(index: Int) {
        // Exactly one entry ends up selected, the one at index; playback is requested before the
        // list is redrawn.
        deviceList.forEachIndexed { i, device ->
            device.isSelected = (i == index)
        }

        playDevice(index)

        deviceAdapter.notifyDataSetChanged()
    }

    private fun playDevice(index: Int) {
        // The player shows PREPARING even when the list is empty, in which case no request
        // follows.
        viewBinding.livePlayer.setStateAndUi(EvreVanBaseLivePlayer.PlayerState.PREPARING)

        if (deviceList.size > 0) {
            var deviceData = deviceList[index]
            // Recording the index lets onRetry replay this device, and copying its identifiers
            // into the fields lets the deviceStatusResult observer find it.
            selectedIndex = index

            deviceNo = deviceData.deviceNo
            channelId = deviceData.channelId
            deviceId = deviceData.deviceId
            productKey = deviceData.productKey
            // The answer arrives through liveDataFlow, which loadData collects to start playback.
            viewModel.requestLiveData(
                deviceNo,
                deviceId, productKey, channelId, eventStartTime, eventEndTime
            )


        }
    }


    override fun init() {

        // These defaults hold when the intent has no bundle: no devices, start index 0 and an
        // event range of 0 to 0.
        var deviceListStr : String? = null
        initialIndex = 0
        eventStartTime = 0L;
        eventEndTime = 0L;

        // These locals shadow the fields of the same names, so the bundle values serve only to
        // find initialIndex; the fields are set later by playDevice.
        var deviceNo: String? = null
        var deviceId: Long? = null

        val bundle = intent.getBundleExtra("bundle")
        bundle?.let {
            // Reads the raw "attributes" entry from the bundle's internal map via reflection
            var attributes: Any = ""
            try {
                IntentFieldMethod.unparcel.invoke(bundle)
                val map = IntentFieldMethod.mMap.get(bundle) as? Map<*, *>
                map?.get("attributes")?.let { value -> attributes = value }
            } catch (e: Exception) {
            }
            deviceListStr = attributes as String
            // A missing index reads as 0; it stays the start device unless the attributes match
            // below replaces it.
            initialIndex = bundle.getLong("index").toInt()

            eventStartTime = bundle.getLong("eventStartTime")
            eventEndTime = bundle.getLong("eventEndTime")

            bundle.getString("tagName")
            deviceNo = bundle.getString("deviceNo")
            deviceId = bundle.getLong("deviceId")
            val deviceList = BundleCompat.getParcelableArrayList(
                bundle,
                "deviceList",
                DeviceData::class.java
            )

            // Only a non-empty attributes string is parsed; each entry becomes DeviceData with
            // channelId defaulting to 0.
            if (!TextUtils.isEmpty(deviceListStr)) {
                val type = object : TypeToken<List<AttributeBean>>() {}.type
                val deviceList = Gson().fromJson<List<AttributeBean>>(deviceListStr!!, type)
                deviceList.forEach {
                    this.deviceList.add(
                        DeviceData(
                            it.deviceNo,
                            it.deviceId,
                            it.productKey,
                            it.channelId ?: 0,
                            it.eventImg
                        )
                    )
                }

                // Example: parsed devices (no "A1", id 5) and (no "B2", id 7) with bundle deviceNo
                // "B2" and deviceId 7 give position 1; no match gives -1, which falls back to 0.
                var position = this.deviceList.indexOfFirst { item ->
                    item.deviceNo == deviceNo && item.deviceId == deviceId
                }

                initialIndex = position
                if (position == -1) {
                    initialIndex = 0
                }
            }
            // Parcelable devices are appended after any parsed ones, so a position found above
            // still points at the same entry.
            deviceList?.let { devices -> this.deviceList.addAll(devices) }

        }

        val layoutManager = LinearLayoutManager(this)

        viewBinding.apply {
            livePlayer.setPlayTag(logTag)
            livePlayer.setPlayPosition(playerMode)

            livePlayer.backButton.setOnClickListener {
                this@VideoPlayBackLandActivity.finish()
            }

            livePlayer.setPlayerListAdapter(deviceAdapter)
            // The player's list shows the event's devices; a tap on one plays it.
            deviceAdapter.setList(deviceList)

            livePlayer.setPlaybackTimeRange(
                eventStartTime,
                eventEndTime
            )

            livePlayer.setListener(object : KDBLivePlayer.StateListener {
                override fun onPlayStart() {

                }

                override fun onPrepared() {

                }

                override fun onProgressChanged(position: Long) {

                }

                override fun onPlayPause() {

                }

                override fun onStopRequest() {
                    livePlayer.stopPlayback()
                }

                override fun onPlayError() {

                }

                override fun onRetry() {
                    playDevice(selectedIndex)
                }

                override fun onSnapshot(resource: Bitmap?) {
                }

                // Only the finished recording's file name is kept, exposed through the public
                // recordFileName field.
                override fun onRecordFinished(recordPath: File) {
                    recordFileName = recordPath.name

                }

                override fun onRecordSaved(recordPath: Pair<File, File>) {

                }

                override fun onResolutionChanged(resolution: EvreVanBaseLivePlayer.Resolution?) {
                }

                override fun onLockChanged(flag: Boolean) {

                }


                override fun onChannelSelected(name: String, num: Int?) {
                }

                override fun onSpeedChanged(speed: Long) {
                }

                override fun onMuteChanged(flag: Boolean) {
                }

                override fun onFullScreenChanged(flag: Boolean) {

                }

                override fun onBufferingEnd() {
                }

                override fun onPlayComplete() {
                }

                override fun onTalkStateChanged(flag: Boolean) {
                }

                override fun onPlayResume() {
                }

                override fun onRecordStateChanged(flag: Boolean) {
                }

                override fun onBufferingStart() {
                }
            })

            val configuration = resources.configuration
            // Calling the handler once with the current configuration applies the system bar state
            // for the orientation the screen opens in.
            onConfigurationChanged(configuration)
        }

        // Taps on the player's list run through selectDevice with the tapped index.
        deviceAdapter.onItemSelected = {
            selectDevice(it)
        }
        // The first live-data request starts here, so deviceList and the event range must already
        // be filled above.
        selectDevice(initialIndex)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        window.run {
            val windowInsetsController =
                WindowInsetsControllerCompat(this, decorView)
            // Landscape hides the bars, which reappear briefly on a swipe; any other orientation
            // shows them again.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // system bar inset types
                windowInsetsController.hide(519)
                windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
            } else {
                windowInsetsController.show(519)

            }

        }
    }

    override fun onPause() {
        super.onPause()
        // The screen is kept on only between onResume and onPause, so the display does not sleep
        // during playback while the activity is in front.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        // Playback stops before the base onStop runs, as the live-data collection also ends once
        // the activity leaves STARTED.
        viewBinding.livePlayer.stopPlayback()
        super.onStop()
    }
}
