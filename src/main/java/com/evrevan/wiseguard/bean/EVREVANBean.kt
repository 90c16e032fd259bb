package com.evrevan.wiseguard.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * desc   : 平台UBI参数接收对象
 */
@SuppressLint("ParcelCreator")
data class EVREVANBean(
    val uid: Int,
    val productKey: String,
    val deviceNo: String,
    val channelId: Int,
    val mediaServerPort: String,
    val sign: String,
    val action: String,
    val time: Long,
    val token: String,
    val mediaServerIP: String
) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor. No CREATOR exists, so this bean cannot be
     * rebuilt from a Parcel; lint is suppressed.
     */
    override fun describeContents(): Int = 0

    // Nothing is written; the bean is only handed over in-process
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
