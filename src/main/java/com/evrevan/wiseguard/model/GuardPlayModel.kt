package com.evrevan.wiseguard.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evrevan.common.ext.requestNoCheck
import com.evrevan.common.mvvm.PagingState
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.mvvm.viewmodel.BaseQListViewModel
import com.evrevan.common.network.AppException
import com.evrevan.common.socket.MWebSocketClient
import com.evrevan.common.util.ToastUtils
import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toEpochMillis
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.DeviceFuncListModel
import com.evrevan.wiseguard.bean.DevicePropertyKeys
import com.evrevan.wiseguard.bean.GuardRecordBean
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.MonthRecordAndEvent
import com.evrevan.wiseguard.bean.ResolutionStatus
import com.evrevan.wiseguard.bean.ReviewFile
import com.evrevan.wiseguard.bean.ReviewLiveRecord
import com.evrevan.wiseguard.bean.SignBean
import com.evrevan.wiseguard.bean.SmartAbilityBean
import com.evrevan.wiseguard.bean.TagBean
import com.evrevan.wiseguard.bean.UpResultBean
import com.evrevan.wiseguard.bean.request.MonthRecordRequest
import com.evrevan.wiseguard.ext.DataUiState
import com.evrevan.wiseguard.ext.catchFlow
import com.evrevan.wiseguard.ext.flowApiRequestNoCatchRaw
import com.evrevan.wiseguard.model.sendDeviceCommand as runDeviceCommand
import org.java_websocket.WebSocket
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GuardPlayModel :
    BaseQListViewModel<GuardRecordBean>(),
    MWebSocketClient.CallBack {
    internal val tag = "GuardPlayModel"
    val tagList = MutableLiveData<DataUiState<List<TagBean>>>()
    val signData = MutableLiveData<DataUiState<Any>>()
    val liveData = MutableLiveData<DataUiState<LiveDataBean>>()
    val snapShotAndRecordData = MutableLiveData<DataUiState<LiveDataBean>>()
    val upResult = MutableLiveData<UpResultBean>()
    val commandResult = MutableLiveData<DataUiState<Any>>()
    val resolutionStatus = MutableLiveData<DataUiState<ResolutionStatus>>()

    override fun onMessage(
        hashMap: HashMap<*, *>,
        conn: WebSocket,
    ) {
    }

    // 1. 创建数据流
    val monthRecords = MutableLiveData<MutableMap<String, MutableMap<Pair<Int, Int>, MonthRecordAndEvent>>>()

    /**
     * Starts at today in the device's local time zone.
     */
    val selectedDate = MutableStateFlow(LocalDate.now())

    val propertyState = MutableStateFlow<UIDataState<Map<String, Any>?>>(UIDataState())
    val sharedEvents = MutableSharedFlow<Any>()

    /**
     * The messages the screen shows as toasts: failures of uploads, commands and page loads.
     */
    val toastFlow: Flow<String>
        get() = sharedEvents.filterIsInstance<String>()

    val loadingState = MutableStateFlow(false)
    val deviceFuncState = MutableStateFlow<UIDataState<DeviceFuncListModel>>(UIDataState())

    val recordsByDate =
        MutableStateFlow<UIDataState<Pair<LocalDate, List<GuardRecordBean>>>>(UIDataState())
    val recordList = MutableStateFlow<UIDataState<List<GuardRecordBean>>>(UIDataState())

    val replayMode = MutableStateFlow(ReplayMode.SDCARD)
    val replayEvents = MutableSharedFlow<UIDataState<LiveDataBean>>()
    val reviewFilesPaging = MutableStateFlow<PagingState<ReviewFile>?>(null)
    private var reviewFilesJob: Job? = null
    private var eventDetailsJob: Job? = null
    internal var loadingReviewFiles = false

    val smartAbilities = MutableStateFlow<UIDataState<List<SmartAbilityBean>>>(UIDataState())

    /**
     * The review files of the selected day, under the name the live screen reads them by.
     */
    val reviewFiles: MutableStateFlow<PagingState<ReviewFile>?>
        get() = reviewFilesPaging

    /**
     * Whether the selected device's alarm is sounding: set by a successful AlarmControl command and
     * by queryAlarmStatus, cleared by the screen when the alarm stops or the device changes.
     */
    val alarmState = MutableStateFlow(false)

    /**
     * The selected device's properties with the failure of their last query, if any.
     */
    val deviceProperties: StateFlow<Pair<Map<String, Any>?, AppException?>> =
        propertyState.map { it.data to it.exception }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null to null)

    /**
     * The selected device's functions and whether it can pan and tilt.
     */
    val ptzAbilityFlow: StateFlow<UIDataState<DeviceFuncListModel>>
        get() = deviceFuncState

    /**
     * Each state of the stream asked for by loadPlayback.
     */
    val playbackStateFlow: SharedFlow<UIDataState<LiveDataBean>>
        get() = replayEvents

    /**
     * The stream asked for by requestLiveData.
     */
    val liveDataFlow = MutableStateFlow<UIDataState<LiveDataBean>>(UIDataState())

    /**
     * The events of the day last queried with queryDayRecords.
     */
    val dayRecordsData: LiveData<Pair<LocalDate, List<GuardRecordBean>>> =
        recordsByDate.mapNotNull { it.data }.asLiveData()

    /**
     * The event tags the server knows, with the local styles applied (see getTagList).
     */
    val tagTypes: LiveData<List<TagBean>> = tagList.map { it.data.orEmpty() }

    /**
     * True while the day's events are being loaded.
     */
    val loading: LiveData<Boolean> = loadingState.asLiveData()

    /**
     * The route the Flutter side shows.
     */
    val routeData = MutableLiveData<String?>()

    val intResult = MutableLiveData<IntResult>()
    val deviceStatusResult = MutableLiveData<DeviceStatusResult>()

    /**
     * The address of the recording asked for by requestLiveData, or why there is none.
     */
    val historyVideoUrlResult = MutableLiveData<HistoryVideoUrlResult>()

    internal val tagListState: MutableLiveData<DataUiState<List<TagBean>>>
        get() = tagList
    internal val liveDataState: MutableLiveData<DataUiState<LiveDataBean>>
        get() = liveData
    internal val resultState: MutableLiveData<DataUiState<Any>>
        get() = commandResult

    /**
     * 获取指定月份有记录的天
     */
    fun fetchAvailableDays(
        deviceNo: String,
        deviceId: Long,
        productKey: String,
        year: Int,
        month: Int,
    ) {
        // 非当月且已有缓存时跳过查询
        val now = LocalDateTime.now()
        // The range runs from midnight on the first of the month up to, but not including, the
        // first of the next month, in the device's time zone; for 2 this covers the whole of
        // February, 28 or 29 days.
        val startDay = LocalDateTime.of(year, month, 1, 0, 0)
        val endDay = startDay.plusMonths(1)
        val startTime = startDay.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val endTime = endDay.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // A month other than the current one is only fetched once per device; the current month is
        // always refetched because new records may still be added.
        if ((now.monthValue != month || now.year != year) && monthRecords.value?.get(deviceNo)
                ?.get(year to month) != null
        ) {
            return
        }
        viewModelScope.launch {
            fetchAvailableDaysBody(deviceNo, deviceId, productKey, startTime, endTime, year, month)
        }
    }

    fun fetchEvents(
        shopId: String,
        shopCode: String,
        selectedDate: LocalDate,
    ) {
        viewModelScope.launch {
            // loadingState stays true until the day's events are stored in recordsByDate.
            loadingState.value = true
            fetchEventsBody(selectedDate, shopCode, shopId)
            loadingState.value = false
        }
    }

    fun fetchDeviceFunctionSet(
        deviceId: Long?,
        productKey: String?,
        deviceNo: String?,
    ) {
        viewModelScope.launch {
            fetchDeviceFunctionSetBody(deviceId, deviceNo.orEmpty(), productKey.orEmpty())
        }
    }

    fun fetchDeviceProperty(
        deviceId: Long?,
        deviceNo: String?,
        productKey: String?,
    ) {
        viewModelScope.launch {
            fetchDevicePropertyBody(deviceNo.orEmpty(), deviceId, productKey.orEmpty())
        }
    }

    fun getLiveData4rightClick(hashMap: HashMap<String, Any>) {
        requestNoCheck(
            {
                com.evrevan.wiseguard.model.getLiveData4rightClick(hashMap)
            },
            success = {
                FriendUtils.mwsc?.close()
                FriendUtils.mwsc = null
                FriendUtils.mwsc2 = null
                liveData.value = DataUiState(it, false, null)
            },
            error = {
                liveData.value = DataUiState(null, false, it)
                ToastUtils.show(it.errorMsg)
            },
        )
    }

    /**
     * 获取标签
     */
    fun getTagList() {
        val hashMap =
            hashMapOf<String, Any>(
                Pair("enable", true),
            )
        requestNoCheck(
            {
                getTagList(hashMap)
            },
            success = {
                val localTags =
                    mutableListOf<TagBean>(
                        TagBean(
                            "face",
                            "#17bbae",
                            "#38d986",
                            "人脸识别",
                            "人脸"
                        ),
                        TagBean(
                            "fingerprint",
                            "#17bbae",
                            "#38d986",
                            "指纹识别",
                            "指纹"
                        ),
                        TagBean(
                            "card",
                            "#17bbae",
                            "#38d986",
                            "卡片识别",
                            "卡片"
                        ),
                        TagBean(
                            "palm",
                            "#17bbae",
                            "#38d986",
                            "静脉识别",
                            "掌静脉"
                        ),
                        TagBean(
                            "hand",
                            "#ffd80e",
                            "#fc8c1f",
                            "合格标记",
                            "合格"
                        ),
                        TagBean(
                            "hand",
                            "#ff5656",
                            "#ff0a3e",
                            "低温标记",
                            "低温"
                        ),
                        TagBean(
                            "hand",
                            "#17bbae",
                            "#38d986",
                            "标准标记",
                            "标准"
                        ),
                    )
                val localTagsByKey = mutableMapOf<String, TagBean>()
                for (tagBean in localTags) {
                    // Tags are indexed by their key; later entries with the same key replace
                    // earlier ones, so of the three "hand" entries only the last one is kept in
                    // the map.
                    tagBean.tag?.let { localTagsByKey.put(it, tagBean) }
                }
                for (serverTag in it.data.orEmpty()) {
                    // A server tag whose key matches a local entry takes that entry's style,
                    // colours and texts; unmatched tags keep what the server sent.
                    localTagsByKey[serverTag.tag]?.let { localTag ->
                        serverTag.style = localTag.style
                        serverTag.startColor = localTag.startColor
                        serverTag.endColor = localTag.endColor
                        serverTag.text = localTag.text
                        serverTag.smallText = localTag.smallText
                    }
                }

                tagList.value = DataUiState(it, false, null)
            },
            error = GuardPlayModelCallback(this, 1),
        )
    }

    fun shopAdmitTag(hashMap: HashMap<String, Any>) {
        requestNoCheck(
            {
                shopAdmitTagBody(HashMap<String, Any?>(hashMap))
            },
            success = {
                signData.value = DataUiState(it, false, null)
            },
            error = {
                signData.value =
                    DataUiState(
                        null,
                        false,
                        it,
                    )
            },
        )
    }

    fun takeSnapShotAndRecord(hashMap: HashMap<String, Any>) {
        requestNoCheck(
            {
                takeSnapShotAndRecordBody(hashMap)
            },
            success = {
                GuardPlayModelCallback(this, 3).invoke(it)
                FriendUtils.mwsc?.close()
                FriendUtils.mwsc = null
                FriendUtils.mwsc2 = null
                snapShotAndRecordData.value = DataUiState(it, false, null)
            },
            error = {
                GuardPlayModelCallback(this, 4).invoke(it)
                snapShotAndRecordData.value = DataUiState(null, false, it)
                ToastUtils.show(it.errorMsg)
            },
        )
    }

    fun reviewLive(
        url: String,
        pathIndex: Float?,
        seek: Long?,
        forceSeek: Int?,
        record: ReviewLiveRecord?,
    ) {
        requestNoCheck(
            {
                com.evrevan.wiseguard.model.reviewLive(url, pathIndex, seek, forceSeek, record)
            },
            success = {
                FriendUtils.mwsc?.close()
                FriendUtils.mwsc = null
                FriendUtils.mwsc2 = null
            },
            error = {
                ToastUtils.show(it.errorMsg)
            },
        )
    }

    /**
     * 回放
     */
    fun sendPlaybackCommand(hashMap: HashMap<String, Any?>) {
        requestNoCheck(
            {
                sendPlaybackCommandBody(hashMap)
            },
            success = GuardPlayModelCallback(this, 5),
            error = GuardPlayModelCallback(this, 6),
        )
    }

    /**
     * 获取事件详情
     */
    fun fetchGuardEventDetails(
        shopId: String?,
        shopCode: String?,
        startTime: Long,
        endTime: Long,
        page: Int = 0,
        pageSize: Int = 1000,
    ) {
        // A new details request cancels any earlier one so results are not mixed in recordList.
        eventDetailsJob?.cancel()
        eventDetailsJob =
            viewModelScope.launch {
                fetchGuardEventDetails(startTime, endTime, page, pageSize, shopCode.orEmpty(), shopId.orEmpty())
            }
    }

    /**
     * 事件转视频
     */
    fun startReviewForEvent(
        productKey: String?,
        deviceId: Long?,
        deviceNo: String?,
        channelId: Int?,
        time: Long,
        endTime: Long,
    ) {
        viewModelScope.launch {
            // Every state of the request, loading and failure included, goes to replayEvents.
            startReviewForEventBody(time, endTime, this@GuardPlayModel, channelId, deviceId, deviceNo.orEmpty(), productKey.orEmpty())
        }
    }

    fun fetchReviewFiles(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        refresh: Boolean = true,
        callback: ((List<ReviewFile>?) -> Unit)? = null,
    ) {
        // Cancelling the running fetch keeps a slower earlier response from overwriting the newer
        // paging state.
        reviewFilesJob?.cancel()
        reviewFilesJob =
            viewModelScope.launch {
                // The files of the whole selected day, from the SD card or the cloud by replayMode.
                val date = selectedDate.value
                val mode = replayMode.value
                flowApiRequestNoCatchRaw {
                    fetchReviewFilesRequest(
                        deviceNo.orEmpty(),
                        deviceId,
                        productKey.orEmpty(),
                        date.atStartOfDay().toEpochMillis(),
                        date.endOfDay().toEpochMillis(),
                        mode,
                    )
                }
                    // An empty SD card list on a refresh is retried: the recorder may not have
                    // answered yet. Failures are retried too, until retryReviewFiles gives up.
                    .validateReviewFiles(refresh, mode)
                    .retryWhen { _, attempt -> retryReviewFiles(attempt) }
                    .catchFlow()
                    .collect {
                        handleReviewFilesState(it, callback)
                    }
            }
    }

    fun loadReviewFiles(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        callback: ((List<ReviewFile>?) -> Unit)? = null,
    ) {
        // Further pages are loaded only in cloud replay mode and only after a first fetch has left
        // a non-null nextIndex.
        if (replayMode.value != ReplayMode.CLOUD) return
        val reviewFilesPage = reviewFilesPaging.value
        if (reviewFilesPage?.nextIndex == null) return
        // This flag blocks overlapping loads; it is cleared only inside collect, so if the flow
        // never emits, further loads stay blocked until another path resets it.
        if (loadingReviewFiles) return
        loadingReviewFiles = true
        viewModelScope.launch {
            // The callback receives the list with the new page appended.
            loadReviewFiles(this@GuardPlayModel, deviceNo.orEmpty(), deviceId, productKey.orEmpty(), reviewFilesPage, callback)
        }
    }

    fun fetchReviewFilesUntilTime(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        untilTime: Long?,
        callback: ((List<ReviewFile>?) -> Unit)?,
    ) {
        // Outside cloud mode, or with no untilTime, this falls back to a fresh first-page fetch
        // with refresh left at true.
        if (replayMode.value != ReplayMode.CLOUD || untilTime == null) return fetchReviewFiles(
            deviceNo,
            deviceId,
            productKey,
            callback = callback
        )
        // Cancelling the previous job means only the latest of fetchReviewFiles and
        // fetchReviewFilesUntilTime writes reviewFilesPaging.
        reviewFilesJob?.cancel()
        reviewFilesJob =
            viewModelScope.launch {
                fetchReviewFilesUntilTimeBody(untilTime, callback, deviceNo.orEmpty(), deviceId, productKey.orEmpty())
            }
    }

    /**
     * 发送设备命令
     * @param vendorId 设备厂商 ID
     * @param deviceId 设备 ID
     * @param productKey 产品 ID
     * @param identifier 功能 ID
     * @param inputs 参数值
     */
    fun sendDeviceCommand(
        vendorId: String?,
        deviceId: Long?,
        productKey: String?,
        identifier: String,
        inputs: Map<String, Any?>?,
    ) {
        viewModelScope.launch {
            runDeviceCommand(vendorId.orEmpty(), deviceId, productKey.orEmpty(), identifier, inputs.orEmpty())
        }
    }

    /**
     * 设置设备属性
     * @param vendorId 设备厂商 ID
     * @param deviceId 设备 ID
     * @param productKey 产品 ID
     * @param propertyId 属性 ID
     * @param value 属性值
     * @param remote 是否同步远端（是否调用远端接口）
     */
    fun setDeviceProperty(
        vendorId: String?,
        deviceId: Long?,
        productKey: String?,
        propertyId: String,
        value: Any,
        remote: Boolean,
    ) {
        // The previous state is kept so the optimistic local change can be rolled back.
        val originVal = propertyState.value
        // The value is written locally as a string before the remote call; if data is null nothing
        // is changed.
        propertyState.update { uiState ->
            uiState.copy(
                data = uiState.data?.toMutableMap()?.apply { put(propertyId, value.toString()) },
            )
        }
        // With remote false only the local state changes and no request is sent.
        if (!remote) return
        viewModelScope.launch {
            // A failure restores originVal and asks the device for its properties again.
            setDeviceProperty(vendorId.orEmpty(), deviceId, productKey.orEmpty(), propertyId, value, originVal)
        }
    }

    /**
     * Uploads the file at [picturePath] (a snapshot or a recording of [type]) and adds it to the
     * gallery of the device with the time range it shows.
     */
    fun uploadToGallery(
        deviceNo: String?,
        deviceId: Long?,
        type: Int,
        picturePath: String,
        startTime: Long,
        endTime: Long,
    ) {
        // The current time in milliseconds is sent as a string with the upload.
        val fileName = System.currentTimeMillis().toString()
        viewModelScope.launch {
            // The file is stored under that time as its name; failures end on sharedEvents.
            uploadToGallery(picturePath, fileName, deviceNo.orEmpty(), deviceId, type, startTime, endTime)
        }
    }

    /**
     * Plays a device's live stream: [params] names deviceNo, deviceId, channelId and productKey;
     * entries without a value are left out.
     */
    fun playLiveStream(params: Map<String, Any?>) {
        val hashMap = HashMap<String, Any>()
        params.forEach { (key, value) -> if (value != null) hashMap[key] = value }
        getLiveData4rightClick(hashMap)
    }

    /**
     * Moves the cloud stream at [playUrl]: [speed] is the playback speed, [nt] the time to seek to,
     * [inReplay] the forceSeek flag and [reviewLiveRecord] the file being played.
     */
    fun controlCloudPlayback(
        playUrl: String,
        speed: Float?,
        nt: Long? = null,
        inReplay: Int? = null,
        reviewLiveRecord: ReviewLiveRecord? = null,
    ) = reviewLive(playUrl, speed, nt, inReplay, reviewLiveRecord)

    /**
     * Sends a playback command (e.g. a speed in "operate") to the device playing from its SD card.
     */
    fun controlSdPlayback(params: HashMap<String, Any?>) = sendPlaybackCommand(params)

    /**
     * Asks for the recording of a device between [startTime] and [endTime], from the cloud or the
     * SD card by replayMode; its states arrive on playbackStateFlow.
     */
    fun loadPlayback(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        channelId: Int?,
        startTime: Long,
        endTime: Long,
    ) = startReviewForEvent(productKey, deviceId, deviceNo, channelId, startTime, endTime)

    /**
     * Loads the next page of the selected day's cloud files.
     */
    fun loadMoreCloudFiles(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        callback: (List<ReviewFile>?) -> Unit,
    ) = loadReviewFiles(deviceNo, deviceId, productKey, callback)

    /**
     * Loads the selected day's files of a device; in cloud mode page after page until the file at
     * [untilTime] is loaded. [callback] gets the files, or null when the SD card had none.
     */
    fun loadReviewFiles(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        untilTime: Long?,
        callback: (List<ReviewFile>?) -> Unit,
    ) = fetchReviewFilesUntilTime(deviceNo, deviceId, productKey, untilTime, callback)

    /**
     * Loads the shop's events of [date] into dayRecordsData, and the event tags once.
     */
    fun queryDayRecords(shopId: String, orgId: String, date: LocalDate) {
        fetchEvents(shopId, orgId, date)
        if (tagList.value?.isSuccess != true) getTagList()
    }

    /**
     * Loads a device's properties (deviceProperties) and functions (ptzAbilityFlow).
     */
    fun queryDeviceProperties(deviceId: Long?, deviceNo: String?, productKey: String?) {
        fetchDeviceProperty(deviceId, deviceNo, productKey)
        fetchDeviceFunctionSet(deviceId = deviceId, productKey = productKey, deviceNo = deviceNo)
    }

    /**
     * Reads whether a device's alarm is sounding from its properties into alarmState; a failed
     * query leaves alarmState as it is.
     */
    fun queryAlarmStatus(deviceId: Long?, deviceNo: String?, productKey: String?) {
        viewModelScope.launch {
            val properties = runCatching {
                httpRequestManger.queryDeviceProperty(deviceId, productKey, deviceNo)
            }.getOrNull()?.takeIf { it.success }?.data ?: return@launch
            alarmState.value = properties[DevicePropertyKeys.ALARM_STATUS]?.toString() == "1"
        }
    }

    /**
     * Tags an event on the live scene (deviceNo, deviceId, productKey, tagType, eventTime,
     * attributes, shopCode, shopId, hostingId, eventImg); the reply goes to signData.
     */
    fun addTagEvent(params: HashMap<String, Any>) = shopAdmitTag(params)

    /**
     * Chooses the day whose events and files are shown. [previousDay] and [nextDay] are the
     * nearest days with records before and after it, as the month record gives them; the model
     * does not use them.
     */
    fun setSelectedDate(date: LocalDate, previousDay: Long? = null, nextDay: Long? = null) {
        selectedDate.value = date
    }

    /**
     * Asks for the recording of a device between [startTime] and [endTime] for the landscape
     * player: its states go to liveDataFlow, its address to historyVideoUrlResult.
     */
    fun requestLiveData(
        deviceNo: String?,
        deviceId: Long?,
        productKey: String?,
        channelId: Int?,
        startTime: Long,
        endTime: Long,
    ) {
        viewModelScope.launch {
            startReviewForEventBody(
                startTime, endTime, this@GuardPlayModel, channelId, deviceId, deviceNo.orEmpty(), productKey.orEmpty()
            ) { state ->
                liveDataFlow.value = state
                if (!state.loading) {
                    historyVideoUrlResult.value =
                        state.data?.let { HistoryVideoUrlSuccess(it.rtmp) } ?: HistoryVideoUrlFail(state.exception)
                }
            }
        }
    }

    /**
     * Forgets what belongs to the previous shop: its day's events, review files, event details
     * and alarm state.
     */
    fun resetData() {
        reviewFilesJob?.cancel()
        eventDetailsJob?.cancel()
        reviewFilesPaging.value = null
        recordsByDate.value = UIDataState()
        recordList.value = UIDataState()
        alarmState.value = false
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
