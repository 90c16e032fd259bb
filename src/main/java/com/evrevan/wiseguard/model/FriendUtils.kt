package com.evrevan.wiseguard.model

import com.evrevan.common.socket.MWebSocketClient

/**
 * The LAN WebSocket connections to a device; GuardPlayModel closes them once a stream comes from
 * the cloud instead.
 */
object FriendUtils {
    /**
     * There is one instance for the whole process, so every user of these fields shares the same
     * connections.
     */
    var mwsc: MWebSocketClient? = null
    var mwsc2: MWebSocketClient? = null
}
