package com.evrevan.common.socket

import com.evrevan.common.util.LogUtil
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.nio.ByteBuffer

/**
 * The constructor is protected and passes a null URI to WebSocketClient, so callers outside must
 * subclass it.
 */
class MWebSocketClient protected constructor() : WebSocketClient(null) {

    interface CallBack{

    }

    companion object{
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        LogUtil.log(null, "==open连接成功" + remoteSocketAddress)
    }

    override fun onMessage(message: String?) {
        LogUtil.log(null, "==onMessage" + message)
    }
    /**
     * Calls the base handler, then logs the buffer and its capacity; capacity is logged as null
     * when bytes is null.
     */
    override fun onMessage(bytes: ByteBuffer?) {
        super.onMessage(bytes)
        LogUtil.log(null, "==onMessage" +bytes)
        LogUtil.log(null, "==onMessage${bytes?.run { capacity() }}")
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        LogUtil.log(null, "==onClose")
    }

    override fun onError(ex: Exception?) {
        LogUtil.log(null, "==onError" + ex)
    }
}
