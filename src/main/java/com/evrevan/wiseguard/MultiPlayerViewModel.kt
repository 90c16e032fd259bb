package com.evrevan.wiseguard

import androidx.lifecycle.viewModelScope
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.mvvm.viewmodel.BaseViewModel
import com.evrevan.wiseguard.api.httpRequestManger
import com.evrevan.wiseguard.bean.DeviceData
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.TagBean
import com.evrevan.wiseguard.ext.flowApiRequestNoCatch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The model of the multi-camera grid: the live stream of each of the four slots, the event tags
 * and the manual tagging of an event. Messages for the user (a String, or a string resource id)
 * go out through messageFlow.
 */
class MultiPlayerViewModel : BaseViewModel() {

    /** The live stream of slot 0 to 3, as startLive last asked for it. */
    val liveData0 = MutableStateFlow<UIDataState<LiveDataBean>>(UIDataState())
    val liveData1 = MutableStateFlow<UIDataState<LiveDataBean>>(UIDataState())
    val liveData2 = MutableStateFlow<UIDataState<LiveDataBean>>(UIDataState())
    val liveData3 = MutableStateFlow<UIDataState<LiveDataBean>>(UIDataState())

    /** The enabled event tags of the backend. */
    val tagListState = MutableStateFlow<UIDataState<List<TagBean>>>(UIDataState())

    /**
     * Up to eight messages can wait for a slow collector before tryEmit fails. With no collector
     * at all, a message is not kept.
     */
    private val messages = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val messageFlow: SharedFlow<Any> = messages

    /**
     * Holds one job per slot 0 to 3, so the next startLive for a slot can cancel that slot's
     * earlier request.
     */
    private val liveJobs = arrayOfNulls<Job>(4)

    private fun liveDataOf(position: Int): MutableStateFlow<UIDataState<LiveDataBean>>? =
        when (position) {
            0 -> liveData0
            1 -> liveData1
            2 -> liveData2
            3 -> liveData3
            else -> null
        }

    /**
     * Asks the backend for the live stream of device and hands it to slot position; a request
     * still running for that slot is dropped. With useRtsp the slot gets the RTSP address in
     * rtmp, where the grid reads the address to play.
     */
    fun startLive(useRtsp: Boolean, device: DeviceData, position: Int) {
        // A position outside 0 to 3 is ignored, which also keeps the liveJobs index in range.
        val state = liveDataOf(position) ?: return
        // Cancelling first stops an older, slower response from overwriting the newer stream in
        // the same slot.
        liveJobs[position]?.cancel()
        val params = hashMapOf<String, Any>(
            "deviceNo" to device.deviceNo.orEmpty(),
            "channelId" to device.channelId,
            "productKey" to device.productKey.orEmpty(),
        )
        // deviceId is sent only when it is known. The other three keys are always present, with
        // empty text for a null deviceNo or productKey.
        device.deviceId?.let { params["deviceId"] = it }
        liveJobs[position] = viewModelScope.launch {
            flowApiRequestNoCatch { httpRequestManger().requestRightClickLive(params) }.collect {
                val live = it.data
                val rtsp = live?.rtsp
                // Without data, or with an empty RTSP address, the result is stored unchanged and
                // the slot keeps its RTMP address.
                state.value = if (useRtsp && live != null && !rtsp.isNullOrEmpty()) {
                    it.copy(data = live.copy(rtmp = rtsp))
                } else {
                    it
                }
            }
        }
    }

    /** Loads the enabled event tags into tagListState; a failure is also told to the user. */
    fun fetchTagList() {
        viewModelScope.launch {
            flowApiRequestNoCatch { httpRequestManger().requestTagList(hashMapOf("enable" to true)) }.collect {
                tagListState.value = it
                it.exception?.let { e -> messages.tryEmit(e.errorMsg) }
            }
        }
    }

    /**
     * Submits a manually tagged event (device, tagType, eventTime, attributes, shop and hosting);
     * the user is told whether it was accepted.
     */
    fun shopAdmitTag(map: HashMap<String, Any?>) {
        viewModelScope.launch {
            flowApiRequestNoCatch { httpRequestManger().shopAdmitTag(map) }.collect {
                if (it.exception != null) {
                    messages.tryEmit(it.exception.errorMsg)
                } else if (!it.loading) {
                    messages.tryEmit(R.string.multi_tag_submitted)
                }
            }
        }
    }
}
