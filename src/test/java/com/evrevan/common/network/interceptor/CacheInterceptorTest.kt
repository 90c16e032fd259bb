/*
 * Checks that CacheInterceptor, added as an OkHttp application interceptor, puts a public
 * Cache-Control with a max-age of seven days on a response fetched from a local server.
 */
package com.evrevan.common.network.interceptor

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CacheInterceptorTest {

    @Test
    fun anAnswerWhileOnlineMayBeKeptForTheGivenDays() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            val client = OkHttpClient.Builder().addInterceptor(CacheInterceptor()).build()
            val response = client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/").build()).execute()
            response.close()
            // 604800 is 7 × 24 × 3600, seven days in seconds. The header stays readable after
            // close because it belongs to the response and not to its body.
            assertEquals("public, max-age=604800", response.header("Cache-Control"))
        } finally {
            server.stop(0)
        }
    }
}
