/*
 * Carries one camera device across the Flutter bridge; toList fixes the field order the codec
 * writes and reads back by index, and both equality and hashing go through that same list.
 */
package com.evrevan.wiseguard.flutter

/** 单个摄像头设备。 */
data class CamDeviceEnvelope (
  val productKey: String? = null,
  /** 必填 */
  val deviceNo: String,
  val channelId: Long? = null,
  val deviceId: Long? = null,
  /** true 在线 false 离线 */
  val online: Boolean? = null,
  val image: String? = null
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      productKey,
      deviceNo,
      channelId,
      deviceId,
      online,
      image,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is CamDeviceEnvelope) {
      return false
    }
    if (this === other) {
      return true
    }
    // Compares the field lists through deepEquals instead of the data-class default.
    return FlutterBridgePigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()
  companion object {
  }
}
