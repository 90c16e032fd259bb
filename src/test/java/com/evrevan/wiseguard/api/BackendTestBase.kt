package com.evrevan.wiseguard.api

import com.evrevan.backend.BackendServer
import org.junit.After
import org.junit.Before

/**
 * Runs the backend stand-in on 127.0.0.1:8080 and points the app at it the way
 * MainActivityWithFlutter.switchApiEnvironment("dev") does; api-dev.example resolves to 127.0.0.1
 * through stubs/hosts (surefire's -Djdk.net.hosts.file).
 */
abstract class BackendTestBase {
    lateinit var server: BackendServer

    @Before
    fun startBackend() {
        // other builds on this machine may hold the port for a while
        val until = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                server = BackendServer.start(BackendServer.DEFAULT_PORT)
                break
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > until) throw e
                Thread.sleep(200)
            }
        }
        ApiService.currentConfig = ApiConfigDev.DEV
    }

    @After
    fun stopBackend() {
        server.stop()
        ApiService.currentConfig = ApiConfigProd.PROD
    }

    /** Waits up to five seconds for a background request to land. */
    fun <T> await(what: () -> T?): T? {
        val until = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < until) {
            what()?.let { return it }
            Thread.sleep(50)
        }
        return what()
    }
}
