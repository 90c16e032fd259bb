/*
 * Describes a locally saved cover picture for one device, sent to Flutter through the bridge codec
 * under tag 131.
 */
package com.evrevan.wiseguard.flutter

data class FPLocalDeviceInfo (
  val createTime: Long,
  val coverPath: String,
  val deviceNo: String,
)
{
  /** 序列化顺序：coverPath、deviceNo、createTime */
  fun toList(): List<Any?> {
    // createTime goes last here although it comes first in the constructor; the codec reads index
    // 2 back as createTime, so both orders must change together.
    return listOf<Any?>(
      coverPath,
      deviceNo,
      createTime
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is FPLocalDeviceInfo) {
      return false
    }
    if (this === other) {
      return true
    }
    return FlutterBridgePigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()

  override fun toString(): String {
    return "FPLocalDeviceInfo(coverPath=$coverPath, deviceNo=$deviceNo, createTime=$createTime)"
  }
  companion object {
  }
}
