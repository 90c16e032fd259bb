/*
 * Runs a Java-WebSocket server on a given address and republishes each text message through
 * messageLiveData for observers. Connection, close, error and start events are only logged.
 */
package com.evrevan.common.socket

import androidx.lifecycle.MutableLiveData
import com.evrevan.common.util.LogUtil
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress

class MWebSocketServer(address:InetSocketAddress) : WebSocketServer(address) {
    val tag="==MWebSocketServer"
    /**
     * Keeps only the latest message, because postValue merges posts made before the main thread
     * runs, so observers can miss messages that arrive quickly.
     */
    val messageLiveData = MutableLiveData<String>()

    override fun onOpen(conn: WebSocket?, handshake: ClientHandshake?) {
        LogUtil.log(tag,"==open连接成功" + getRemoteSocketAddress(conn))
    }

    /**
     * Called on a socket thread, so the message is posted to the main thread.
     */
    override fun onMessage(conn: WebSocket?, message: String?) {
        messageLiveData.postValue(message)
        LogUtil.log(tag,"==onMessage" + message)
    }

    override fun onClose(conn: WebSocket?, code: Int, reason: String?, remote: Boolean) {
        LogUtil.log(tag,"==onClose")
    }

    override fun onError(conn: WebSocket?, ex: Exception?) {
        LogUtil.log(tag,"==onError" + ex)
    }

    override fun onStart() {
        LogUtil.log(tag,"==onStart${null}")
    }

    companion object{
        private val mWebSocketServer = MWebSocketServer(InetSocketAddress("192.168.91.214", 9090))
    }
}
