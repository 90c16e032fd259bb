package com.evrevan.wiseguard.model

/**
 * Where recordings are played back from: the device's SD card, the cloud, or the cloud's list of
 * transcribed (recorded) files.
 */
enum class ReplayMode {
    SDCARD,
    CLOUD,
    /**
     * For this mode and for SDCARD, requestReviewForEvent sends the local search type.
     */
    Transcribe
}
