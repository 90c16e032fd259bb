/*
 * Checks that both kinds of failure reach the caller. An error reply from the running backend
 * arrives as an unsuccessful result carrying the backend's code, and ExceptionHandle maps that
 * code and message unchanged into its error. A transport failure after the server stops surfaces
 * as an exception, which ExceptionHandle classifies as a network error with code 1002.
 */
package com.evrevan.wiseguard.api

import com.evrevan.common.network.AppException
import com.evrevan.common.network.ExceptionHandle
import com.evrevan.backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorReplyTest : BackendTestBase() {

    @Test
    fun errorReplyAndNetworkFailureReachTheCaller() = runBlocking<Unit> {
        // CAM-X9 is a device the backend does not know, so the call returns an unsuccessful reply
        // instead of throwing.
        val unknown = httpRequestManger.requestRightClickLive(hashMapOf("deviceNo" to "CAM-X9", "channelId" to 0))
        assertFalse(unknown.success)
        assertEquals(BackendServer.DEVICE_NOT_FOUND, unknown.code)
        // what flowApiRequestNoCatch throws for it, and what its catch() turns it into
        val error = ExceptionHandle.handle(AppException(unknown.code, unknown.msg))
        assertEquals(BackendServer.DEVICE_NOT_FOUND, error.errCode)
        assertEquals("device not found: CAM-X9", error.errorMsg)

        // With the server stopped, the next call fails at the transport level and must throw;
        // reaching fail() means it did not.
        server.stop()
        try {
            httpRequestManger.getOperateConfigList()
            fail("the server is stopped")
        } catch (e: Exception) {
            val failure = ExceptionHandle.handleException(e)
            assertEquals(AppException.Error.NETWORK_ERROR, failure.error)
            assertEquals("1002", failure.errCode)
        }
    }
}
