package com.evrevan.wiseguard.model

import com.evrevan.common.network.AppException
import com.evrevan.wiseguard.bean.DeviceStatus

/**
 * Results the landscape playback screen observes (GuardPlayModel.intResult, deviceStatusResult and
 * historyVideoUrlResult): a success with its data or a failure with its cause.
 */
sealed class IntResult

class IntResultSuccess(val data: Int) : IntResult()

/**
 * exception may be null, so a failure can arrive without a cause. Observers cannot count on an
 * errorMsg.
 */
class IntResultFail(val exception: AppException?) : IntResult()

sealed class DeviceStatusResult

class DeviceStatusResultSuccess(val data: DeviceStatus) : DeviceStatusResult()

class DeviceStatusResultFail(val exception: AppException?) : DeviceStatusResult()

sealed class HistoryVideoUrlResult

/**
 * [data] is the address of the recording to play.
 */
class HistoryVideoUrlSuccess(val data: String) : HistoryVideoUrlResult()

/**
 * As with the other failure types, the cause here may be null.
 */
class HistoryVideoUrlFail(val exception: AppException?) : HistoryVideoUrlResult()
