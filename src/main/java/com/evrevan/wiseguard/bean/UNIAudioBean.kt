package com.evrevan.wiseguard.bean

/**
 * @Description:UNIAudio
 */
data class UNIAudioBean(
    /**
     * 压缩
     */
    val compression: String,
    /**
     * 量化
     */
    val sampleBit: Int,
    /**
     * 采样率
     */
    val sampleRate: Int
)
