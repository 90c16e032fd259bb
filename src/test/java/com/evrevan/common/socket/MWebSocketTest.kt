/*
 * Runs an MWebSocketServer and an MWebSocketClient against each other on loopback. It checks that
 * text sent by the client ends up in the server's messageLiveData. It also checks that a JSON
 * broadcast from the server reaches the client's callback as a parsed map, together with the
 * connection it came on.
 */
package com.evrevan.common.socket

import android.os.Looper
import org.java_websocket.WebSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MWebSocketTest {

    @Test
    fun clientAndServerExchangeMessagesOnLoopback() {
        // loopback and a free port, never the LAN address the app names
        val server = MWebSocketServer(InetSocketAddress("127.0.0.1", 0))
        server.start()
        try {
            // The port reads as 0 until the server has bound its socket.
            waitUntil { server.port > 0 }
            // Hands each callback from the client's socket thread to the test thread.
            val received = LinkedBlockingQueue<Pair<HashMap<*, *>, WebSocket>>()
            val client = MWebSocketClient(URI("ws://127.0.0.1:${server.port}"), object : MWebSocketClient.CallBack {
                override fun onMessage(hashMap: HashMap<*, *>, conn: WebSocket) {
                    received += hashMap to conn
                }
            })
            // True only if the handshake completes within 5 seconds.
            assertTrue(client.connectBlocking(5, TimeUnit.SECONDS))

            // client -> server: the text reaches messageLiveData on the main thread
            client.send("""{"cmd":"ping"}""")
            // waitUntil idles the main looper, so a value posted there gets set.
            waitUntil { server.messageLiveData.value != null }
            assertEquals("""{"cmd":"ping"}""", server.messageLiveData.value)

            // server -> client: a JSON object reaches the callback as a map, with the connection to answer on
            server.broadcast("""{"cmd":"pong","code":6010}""")
            // Waits up to 5 s; a null here, meaning nothing arrived, fails at !!.
            val (map, conn) = received.poll(5, TimeUnit.SECONDS)!!
            assertEquals("pong", map["cmd"])
            // The parsed map holds the number as a Double, so 6010 arrives as 6010.0.
            assertEquals(6010.0, map["code"])
            assertTrue(conn === client)
            client.closeBlocking()
        } finally {
            server.stop(1000)
        }
    }

    /**
     * Polls up to 100 times, idling the main looper and then sleeping 50 ms each round. That is
     * about 5 s in all before the test fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
