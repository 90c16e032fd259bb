package com.evrevan.common.bean

/**
 * A playback speed as SpeedChoseAdapter shows it: one image.
 */
class SpeedItem(val imageResId: Int)
