package com.evrevan.wiseguard.flutter

/** The shop that Flutter has active. */
data class ShopInfoEnvelope (
  val shopCode: String,
  val shopId: Long,
  /** Native code reads neither this field nor shopType; they only travel with the shop. */
  val shopName: String? = null,
  /** Handed to the native tab's setDeviceList as its type. */
  val accountPosition: Long? = null,
  val shopType: Long? = null
)
{
  /**
   * Field order here is the wire order; the codec reads index 0..4 back in this same order.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      shopCode,
      shopId,
      shopName,
      accountPosition,
      shopType,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is ShopInfoEnvelope) {
      return false
    }
    // A null other already failed the type check above, so only a same-type instance reaches this
    // point.
    if (this === other) {
      return true
    }
    // Fields are compared by value, so two envelopes with equal fields are equal even when they
    // are different instances.
    return FlutterBridgePigeonUtils.deepEquals(toList(), other.toList())
  }

  /**
   * Equal String and Long fields give equal lists, so hashCode agrees with equals.
   */
  override fun hashCode(): Int = toList().hashCode()
  companion object {
  }
}
