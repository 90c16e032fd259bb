/*
 * A rectangle of four doubles sent through the bridge codec under tag 132; the toList order x, y,
 * width, height is the order the codec reads back by index.
 */
package com.evrevan.wiseguard.flutter

data class KDBRect(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      x,
      y,
      width,
      height,
    )
  }
  override fun equals(other: Any?): Boolean {
    if (other !is KDBRect) {
      return false
    }
    if (this === other) {
      return true
    }
    return FlutterBridgePigeonUtils.deepEquals(toList(), other.toList())
  }

  override fun hashCode(): Int = toList().hashCode()
  companion object {
  }
}
