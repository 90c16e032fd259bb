/*
 * Handles live-view results posted to a GuardNewLiveFragment, and mode decides how a DataUiState
 * is read. Mode 0 starts the live stream for the selected device. Mode 1 reports a stop/start
 * command and reloads the record list. Any other mode switches the current player's resolution.
 * Every branch works on the fragment's current player, and a failed state is only shown as an
 * error or a toast, or is ignored.
 */
package com.evrevan.wiseguard.ui

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrevan.common.util.LogUtil
import com.evrevan.common.util.ToastUtils
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.EncryptionData
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.bean.ResolutionStatus
import com.evrevan.wiseguard.ext.DataUiState

class LiveStateObserver(val fragment: GuardNewLiveFragment, val mode: Int) :
    Observer<DataUiState<*>> {

    override fun onChanged(dataUiState: DataUiState<*>) {
        when (mode) {
            0 -> {
                val selectedDevice = fragment.getSelectedDevice()
                val liveDataBean = dataUiState.data as LiveDataBean?
                if (!dataUiState.isSuccess) {
                    // A failed request shows its error message on the current player, if there is
                    // one, and stops.
                    val currentPlayer = fragment.getCurrentPlayer()
                    currentPlayer?.showError(dataUiState.errMessage, true)
                    return
                }
                if (selectedDevice == null || liveDataBean == null) {
                    LogUtil.log(
                        "GuardNewLiveFragment",
                        "[live] ignore response, device=$selectedDevice"
                    )
                    return
                }
                // A response is used only when both its deviceNo and its deviceId match the device
                // selected now. deviceId is compared as a string, so a device with id 12 matches a
                // returned "12". A mismatch, for example after switching devices mid-request, is
                // logged and dropped.
                val returnedDeviceNo = liveDataBean.deviceNo
                val returnedDeviceId = liveDataBean.deviceId
                val currentDevice = fragment.getSelectedDevice()
                val currentDeviceId = currentDevice?.deviceId?.toString()
                if (currentDevice == null || currentDevice.deviceNo != returnedDeviceNo || currentDeviceId != returnedDeviceId) {
                    LogUtil.log(
                        "GuardNewLiveFragment",
                        "[live] ignore stale stream ${returnedDeviceNo}_$returnedDeviceId"
                    )
                    return
                }
                val encryptKey = liveDataBean.encryptKey
                var key = ""
                var iv = ""
                // Without an encryption key (or a blank one) the stream starts with empty key and iv.
                if (!encryptKey.isNullOrBlank()) {
                    // encryptKey holds JSON that Gson parses into EncryptionData, and its key and
                    // iv go to startPlay. Malformed JSON throws out of onChanged.
                    val encryptionData = Gson().fromJson(
                        encryptKey,
                        object : TypeToken<EncryptionData>() {}
                    )
                    key = encryptionData.key
                    iv = encryptionData.iv
                }
                // The stream starts only if the current player allows playback or the fragment
                // supports floating windows; otherwise the response is accepted but nothing plays.
                val needPlayer =
                    fragment.getCurrentPlayer()?.isPlayEnabled == true || fragment.isFloatingWindowSupported()
                if (needPlayer) {
                    val playUrl = liveDataBean.rtmp
                    LogUtil.log("GuardNewLiveFragment", "devicePlayer url::$playUrl")
                    val player = fragment.getCurrentPlayer()
                    player?.startPlay(
                        EvreVanBaseLivePlayer.SourceType.LIVE, playUrl,
                        key, iv,
                        null, null, null
                    )
                }
            }

            1 -> {
                // Only a successful command triggers a record list reload; both outcomes end in a
                // toast.
                if (dataUiState.isSuccess) {
                    fragment.requestRecordList()
                    ToastUtils.show(fragment.getString(R.string.control_stop_start_success))
                } else {
                    ToastUtils.show(fragment.getString(R.string.control_stop_start_failed))
                }
            }

            else -> {
                if (!dataUiState.isSuccess) return
                // Resolution arrives as a string. A missing or non-numeric value, such as "HD",
                // leaves the player unchanged, while "2" is passed on as Resolution.fromValue(2).
                val resolutionStatus = dataUiState.data as ResolutionStatus? ?: return
                resolutionStatus.Resolution?.toIntOrNull()?.let { resolution ->
                    fragment.getCurrentPlayer()
                        ?.switchResolution(EvreVanBaseLivePlayer.Resolution.fromValue(resolution))
                }
            }

        }
    }

}
