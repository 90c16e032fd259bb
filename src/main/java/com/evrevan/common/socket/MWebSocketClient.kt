/*
 * Connects to a WebSocket server with the Java-WebSocket client and turns incoming text frames
 * into maps for an optional callback. Text is parsed with Gson into a HashMap, and anything that
 * fails to parse is dropped after being logged. Binary frames, open, close and error events are
 * only logged.
 */
package com.evrevan.common.socket

import com.evrevan.common.util.LogUtil
import com.google.gson.Gson
import org.java_websocket.WebSocket
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.nio.ByteBuffer

/**
 * Client for serverUri; each text message that is a JSON object goes to callBack as a map, with
 * the connection to answer on.
 */
class MWebSocketClient(serverUri: URI, private val callBack: CallBack? = null) : WebSocketClient(serverUri) {

    interface CallBack{
        fun onMessage(hashMap: HashMap<*, *>, conn: WebSocket)

    }

    companion object{
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        LogUtil.log(null, "==open连接成功" + remoteSocketAddress)
    }

    override fun onMessage(message: String?) {
        LogUtil.log(null, "==onMessage" + message)
        // If the message is null, Gson returns null, and if it is not a JSON object, Gson throws;
        // runCatching and the elvis return skip the callback in both cases.
        val map = runCatching { Gson().fromJson(message, HashMap::class.java) }.getOrNull() ?: return
        callBack?.onMessage(map, this)
    }
    override fun onMessage(bytes: ByteBuffer?) {
        super.onMessage(bytes)
        LogUtil.log(null, "==onMessage" +bytes)
        // capacity() logs the buffer's total size rather than the bytes remaining, and a null
        // buffer prints null.
        LogUtil.log(null, "==onMessage${bytes?.run { capacity() }}")
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        LogUtil.log(null, "==onClose")
    }

    override fun onError(ex: Exception?) {
        LogUtil.log(null, "==onError" + ex)
    }
}
