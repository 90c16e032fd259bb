package com.evrevan.wiseguard.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrevan.common.ext.requestNoCheck
import com.evrevan.common.mvvm.PagingState
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.mvvm.viewmodel.BaseQListViewModel
import com.evrevan.common.socket.MWebSocketClient
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.DeviceFuncListModel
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
import dev.steenbakker.mobile_scanner.e
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GuardPlayModel :
    BaseQListViewModel<GuardRecordBean>(),
    MWebSocketClient.CallBack {
    private val tag = "GuardPlayModel"
    val tagList = MutableLiveData<DataUiState<List<TagBean>>>()
    val signData = MutableLiveData<DataUiState<SignBean>>()
    val liveData = MutableLiveData<DataUiState<LiveDataBean>>()
    val liveData2 = MutableLiveData<DataUiState<LiveDataBean>>()
    val upResult = MutableLiveData<UpResultBean>()
    val commandResult = MutableLiveData<DataUiState<Any>>()
    val resolutionStatus = MutableLiveData<DataUiState<ResolutionStatus>>()

    override fun onMessage(
        hashMap: HashMap<*, *>,
        e: e,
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

    val loadingState = MutableStateFlow(false)
    val deviceFuncState = MutableStateFlow<UIDataState<DeviceFuncListModel>>(UIDataState())

    val recordsByDate =
        MutableStateFlow<UIDataState<Pair<LocalDate, List<GuardRecordBean>>>>(UIDataState())
    val recordList = MutableStateFlow<UIDataState<List<GuardRecordBean>>>(UIDataState())

    val replayMode = MutableStateFlow(ReplayMode.SDCARD)
    val replayEvents = MutableSharedFlow<Any>()
    val reviewFilesPaging = MutableStateFlow<PagingState<ReviewFile>?>(null)
    private var reviewFilesJob: Job? = null
    private var eventDetailsJob: Job? = null
    private var loadingReviewFiles = false

    val smartAbilities = MutableStateFlow<UIDataState<List<SmartAbilityBean>>>(UIDataState())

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
            uiState(
                call = {
                    httpRequestManger.requestMonthRecords(
                        MonthRecordRequest(deviceNo, deviceId, productKey, startTime, endTime)
                    )
                },
            )
                .collect {
                    it.data?.let { record ->
                        val recordMapOfDevice = monthRecords.value ?: LinkedHashMap()
                        val recordDays = recordMapOfDevice[deviceNo] ?: LinkedHashMap()
                        // Results are keyed by device number, then by the pair of year and month.
                        recordDays[year to month] = record
                        recordMapOfDevice[deviceNo] = recordDays
                        monthRecords.value = recordMapOfDevice
                    }
                }
        }
    }

    fun fetchEvents(
        shopId: String,
        shopCode: String,
        selectedDate: LocalDate,
    ) {
        viewModelScope.launch {
            // loadingState is cleared on every emitted state, so it falls back to false after the
            // first emission.
            loadingState.value = true
            uiState(
                call = { httpRequestManger.eventStatistics(shopId, shopCode, selectedDate) },
            )
                .collect {
                    sharedEvents.emit(it)
                    loadingState.value = false
                }
        }
    }

    fun fetchDeviceFunctionSet(
        deviceId: Long?,
        productKey: String?,
        deviceNo: String?,
    ) {
        viewModelScope.launch {
            uiState(
                call = { httpRequestManger.queryDeviceFuncList(deviceId, productKey, deviceNo) },
            )
                .collect {
                    deviceFuncState.value = it
                }
        }
    }

    fun fetchDeviceProperty(
        deviceId: Long?,
        productKey: String?,
        deviceNo: String?,
    ) {
        viewModelScope.launch {
            uiState(
                call = { httpRequestManger.queryDeviceProperty(deviceId, productKey, deviceNo) },
            )
                .collect {
                    propertyState.value = it
                }
        }
    }

    fun getLiveData4rightClick(hashMap: HashMap<String, Any>) {
        requestNoCheck(
            {
                httpRequestManger.getLiveData4rightClick(hashMap)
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
                httpRequestManger.getTagList(hashMap)
            },
            success = {
                val tagDate =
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
                val hashMap = mutableMapOf<String, TagBean>()
                for (tagBean in tagDate) {
                    // Tags are indexed by their key; later entries with the same key replace
                    // earlier ones, so of the three "hand" entries only the last one is kept in
                    // the map.
                    tagBean.tag?.let { hashMap.put(it, tagBean) }
                }
                for (tagList in it) {
                    // A server tag whose key matches a local entry takes that entry's style,
                    // colours and texts; unmatched tags keep what the server sent.
                    hashMap[tagList.tag]?.let { it ->
                        tagList.style = it.style
                        tagList.startColor = it.startColor
                        tagList.endColor = it.endColor
                        tagList.text = it.text
                        tagList.smallText = it.smallText
                    }
                }

                tagList.value = DataUiState(it, false, null)
            },
            error = {
                tagList.value =
                    DataUiState(
                        null,
                        false,
                        it,
                    )
            },
        )
    }

    fun shopAdmitTag(hashMap: HashMap<String, Any>) {
        requestNoCheck(
            {
                httpRequestManger.shopAdmitTag(hashMap)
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
                httpRequestManger.takeSnapShotAndRecord(hashMap)
            },
            success = {
                FriendUtils.mwsc?.close()
                FriendUtils.mwsc = null
                FriendUtils.mwsc2 = null
                liveData2.value = DataUiState(it, false, null)
            },
            error = {
                liveData2.value = DataUiState(null, false, it)
                ToastUtils.show(it.errorMsg)
            },
        )
    }

    fun reviewLive(
        deviceSerialNumber: String,
        startTimeSecond: Float?,
        recordTime: Long?,
        callback: Int?,
        record: ReviewLiveRecord?,
    ) {
        requestNoCheck(
            {
                httpRequestManger.reviewLive(deviceSerialNumber, startTimeSecond, recordTime, callback, record)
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
    fun sendPlaybackCommand(hashMap: HashMap<String, Any>) {
        requestNoCheck(
            {
                httpRequestManger.sendPlaybackCommand(hashMap)
            },
            success = {
            },
            error = {
            },
        )
    }

    /**
     * 获取事件详情
     */
    fun fetchGuardEventDetails(
        deviceNo: String?,
        productKey: String?,
        startTime: Long,
        endTime: Long,
        page: Int = 0,
        pageSize: Int = 1000,
    ) {
        // A new details request cancels any earlier one so results are not mixed on sharedEvents.
        eventDetailsJob?.cancel()
        eventDetailsJob =
            viewModelScope.launch {
                val response =
                    uiState(
                        call = {
                            httpRequestManger.fetchEventDetails(
                                startTime,
                                endTime,
                                page,
                                pageSize,
                                productKey,
                                deviceNo
                            )
                        },
                    )
                response.collect {
                    sharedEvents.emit(it)
                }
            }
    }

    /**
     * 事件转视频
     */
    fun startReviewForEvent(
        process: String?,
        deviceId: Long?,
        deviceNo: String?,
        type: Int?,
        time: Long,
        endTime: Long,
    ) {
        viewModelScope.launch {
            val response =
                uiState(
                    call = {
                        httpRequestManger.evenToVideo(time, endTime, type, deviceId, process, deviceNo)
                    },
                )
            response.collect {
                // Only a non-null result is sent on sharedEvents; failures and loading states are
                // dropped here.
                it.data?.let { deviceReviewVideo ->
                    sharedEvents.emit(deviceReviewVideo)
                }
            }
        }
    }

    fun fetchReviewFiles(
        deviceNo: String?,
        startTime: Long?,
        type: String?,
        refresh: Boolean = true,
        callback: ((List<ReviewFile>) -> Unit)? = null,
    ) {
        // Cancelling the running fetch keeps a slower earlier response from overwriting the newer
        // paging state.
        reviewFilesJob?.cancel()
        reviewFilesJob =
            viewModelScope.launch {
                uiState(
                    call = {
                        httpRequestManger.fetchReviewFiles(
                            deviceNo,
                            startTime,
                            type,
                            refresh,
                        )
                    },
                )
                    .collect {
                        reviewFilesPaging.value =
                            PagingState(
                                it.data?.content?.sortedBy { file -> file.start }?.map { file ->
                                    file.copy(
                                        start = (file.start ?: 0L) - 1800_000,
                                    )
                                } ?: listOf(),
                                nextIndex = if (it.data?.totalPage == 0) null else 1,
                                enough = it.data?.totalPage == 1 || it.data?.totalPage == 0,
                                page = it.data?.page ?: 0,
                                type = type,
                                currentTime = startTime,
                                vendorId = deviceNo,
                            )
                        // The callback fires only when the result fits in one page or is empty, so
                        // a multi-page result passes nothing to the caller here.
                        if (it.data?.totalPage == 1 || it.data?.totalPage == 0) {
                            // Files ending before startTime plus one second are passed on; a null
                            // startTime or end counts as zero.
                            callback?.invoke(reviewFilesPaging.value?.data?.filter {
                                (startTime?.plus(
                                    1000
                                )) ?: 0 > it.end ?: 0
                            } ?: listOf())
                        }
                    }
            }
    }

    fun loadReviewFiles(
        deviceNo: String?,
        startTime: Long?,
        type: String?,
        callback: ((List<ReviewFile>) -> Unit)? = null,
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
            uiState(
                call = {
                    httpRequestManger.fetchReviewFiles(
                        deviceNo,
                        startTime,
                        type,
                    )
                },
            )
                .collect {
                    reviewFilesPaging.value =
                        reviewFilesPage.copy(
                            data =
                                (
                                    reviewFilesPage.data
                                        ?: emptyList()
                                    ) +
                                    (
                                        it.data?.content?.sortedBy { file -> file.start }
                                            ?.map { file ->
                                                file.copy(
                                                    start = (file.start ?: 0L) - 1800_000,
                                                )
                                            }
                                            ?: listOf()
                                    ),
                            nextIndex =
                                if (it.data?.totalPage == 0 ||
                                    it.data?.totalPage == reviewFilesPage.page
                                ) {
                                    null
                                } else {
                                    reviewFilesPage.page + 1
                                },
                            enough =
                                it.data?.totalPage == reviewFilesPage.page ||
                                    it.data?.totalPage == 0,
                            page = it.data?.page ?: 0,
                        )
                    loadingReviewFiles = false
                    // The callback receives the page as it was before this load, not the list just
                    // stored, so newly appended files are not in what it sees.
                    callback?.invoke(reviewFilesPage.data?.filter { (startTime?:0)+1000 > it.end ?: 0 } ?: listOf())
                }
        }
    }

    fun fetchReviewFilesUntilTime(
        deviceNo: String?,
        startTime: Long?,
        type: String?,
        untilTime: Long?,
        callback: ((List<ReviewFile>) -> Unit)?,
    ) {
        // Outside cloud mode, or with no untilTime, this falls back to a fresh first-page fetch
        // with refresh left at true.
        if (replayMode.value != ReplayMode.CLOUD || untilTime == null) return fetchReviewFiles(
            deviceNo,
            startTime,
            type,
            callback = callback
        )
        // Cancelling the previous job means only the latest of fetchReviewFiles and
        // fetchReviewFilesUntilTime writes reviewFilesPaging.
        reviewFilesJob?.cancel()
        reviewFilesJob =
            viewModelScope.launch {
                uiState(
                    call = {
                        httpRequestManger.fetchReviewFilesUntilTime(
                            untilTime,
                            deviceNo,
                            startTime,
                            type
                        )
                    },
                )
                    .collect {
                        // New results are appended to the list already held, so repeated calls
                        // keep growing it before it is trimmed to untilTime.
                        val data = reviewFilesPaging.value?.data ?: emptyList()
                        val content =
                            data +
                                (
                                    it.data?.content?.sortedBy { file -> file.start }?.map { file ->
                                        file.copy(
                                            start = (file.start ?: 0L) - 1800_000,
                                        )
                                    } ?: listOf()
                                )
                        // If no file starts at or after untilTime, indexOfFirst returns -1 and
                        // subList(-1, size) throws; at least one file must start at or after
                        // untilTime for this call to succeed.
                        val index = content.indexOfFirst { e -> untilTime <= (e.start ?: 0L) }
                        reviewFilesPaging.value =
                            PagingState(
                                content.subList(index, content.size),
                                nextIndex = reviewFilesPaging.value?.nextIndex,
                                enough = reviewFilesPaging.value?.enough ?: false,
                                page = reviewFilesPaging.value?.page ?: 0,
                                type = type,
                                currentTime = startTime,
                                vendorId = deviceNo,
                            )
                        // Only files whose end is earlier than untilTime plus one second reach the
                        // callback.
                        callback?.invoke(
                            reviewFilesPaging.value?.data?.filter {
                                (untilTime.plus(
                                    1000
                                )) > (it.end ?: 0)
                            } ?: listOf(),
                        )
                    }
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
            uiState(
                call = {
                    httpRequestManger.queryDeviceTask(
                        vendorId,
                        deviceId,
                        productKey,
                        identifier,
                        inputs
                    )
                },
            )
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
            uiState(
                call = {
                    httpRequestManger.queryAttributeSet(
                        vendorId,
                        deviceId,
                        productKey,
                        propertyId,
                        value
                    )
                },
            )
                .collect {
                    // When the result reports no successful retry, the state saved before the
                    // change is restored.
                    if (!it.retry(retry = true)) {
                        propertyState.tryEmit(originVal)
                    }
                }
        }
    }

    fun uploadToGallery(
        process: String?,
        deviceId: Long?,
        groupId: Int,
        picturePath: String,
        id: Long,
        eventId: Long,
    ) {
        // The current time in milliseconds is sent as a string with the upload.
        val data = System.currentTimeMillis().toString()
        viewModelScope.launch {
            uiState(
                call = {
                    httpRequestManger.queryGallery2(
                        data,
                        picturePath,
                        process,
                        deviceId,
                        groupId,
                        id,
                        eventId
                    )
                },
            )
                .collect {
                }
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }
}
