package com.evrevan.common.player

/**
 * The mode a player is opened in.
 */
enum class PlayerForm {
    /**
     * 普通
     */
    NORMAL,

    /**
     * 直播
     */
    LIVE,

    /**
     * 告警回放
     */
    ALARM_PLAYBACK,

    /**
     * SD卡回放
     */
    SDCARD_PLAYBACK,

    /**
     * 云录回放最多支持720分辨率
     */
    CLOUD_PLAYBACK,

    /**
     * 通知消息
     */
    NOTIFY_MESSAGE,

    /**
     * 音频
     */
    LIVE_AUDIO
}
