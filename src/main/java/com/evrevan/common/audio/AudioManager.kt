package com.evrevan.common.audio

/** The app's audio recording. */
class AudioManager {

    /** Callbacks of audio recording (the launcher implements it; it has no members yet). */
    interface AudioRecordCallBack
}
