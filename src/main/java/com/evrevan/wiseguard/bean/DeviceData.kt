/*
 * Holds one device entry for a device list as a Parcelable, with its identity, online state,
 * control and talk flags, cloud storage type and list selection state. Parcelize writes only the
 * constructor properties, so stateDesc comes back null after a parcel round trip. screenImg,
 * isSelected, iconTypes and pShouldUserRtsp stay mutable after construction.
 */
package com.evrevan.wiseguard.bean

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

//设备列表的数据
@Parcelize
data class DeviceData(val deviceNo: String? = null,
                      val deviceId: Long? = null,
                      val productKey: String? = null,
                      val channelId: Int = 0,
                      var screenImg: String? = null,
                      val deviceName: String? = null,
                      val ptzDirect: Boolean = false,//是否要使用九宫格方式控制不是用左右
                      val defaultPtzStep: Int = 1,
                      val onlineState: Int = 0,//是否在线 0离线 1在线
                      val talkDevice: Boolean = false,//是否是对讲 true是是对讲
                      val cloudStorageType: Int = 0,
                      val defaultSpaceAccess: Boolean? = null,
                      val spaceModel: SpaceModel? = null,
                      val devModelImg: String? = null,
                      var isSelected: Boolean = false,
                      var iconTypes: Set<Long> = emptySet(),
                      var pShouldUserRtsp: Boolean = true
) : Parcelable {
    /**
     * The device's state as the server last described it, e.g. "在线"; not part of the parcel.
     */
    @IgnoredOnParcel
    var stateDesc: String? = null

    /**
     * Reads screenImg on every access, so assigning screenImg changes fileUrl too, and it is never
     * parcelled on its own.
     */
    val fileUrl: String?
        get() = screenImg

    //是否有云存储
    val hasCloudStorage: Boolean
        get() = cloudStorageType == 1 || cloudStorageType == 2


    fun isOnline(): Boolean {
        // Only the value 1 counts as online; 0 or any other value, such as 2, returns false.
        return onlineState == 1
    }
}
