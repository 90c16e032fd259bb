package com.evrevan.evrevan_player

/**
 * The app's live and playback player. So far only its state, as the screens and the talk window
 * read it.
 */
open class EvreVanBaseLivePlayer {

    enum class PlayerState {
        NORMAL,
        PREPARING,
        BUFFERING,
        PLAYING,
        PAUSED,
        AUTO_COMPLETED,
        ERROR
    }
}
