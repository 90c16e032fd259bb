/*
 * Checks that changing ApiService.currentConfig switches which service instance apiService
 * returns. Prod gives the cached prodApiService; dev gives a different instance whose requests
 * carry the dev host and a project header. A tag list call is sent through httpRequestManger, and
 * the last request the local server recorded is checked for host, header and path.
 */
package com.evrevan.wiseguard.api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiEnvironmentTest : BackendTestBase() {

    @Test
    fun switchingToDevSendsRequestsToTheDevHostWithItsProjectHeader() = runBlocking<Unit> {
        ApiService.currentConfig = ApiConfigProd.PROD
        val prod = apiService
        // assertSame shows the prod config reuses the instance held in the lazy prodApiService
        // rather than building a new one.
        assertSame(prodApiService.value, prod)

        ApiService.currentConfig = ApiConfigDev.DEV
        assertNotSame(prod, apiService)
        val tags = httpRequestManger.getTagList(hashMapOf("enable" to true))

        assertTrue(tags.msg, tags.success)
        val request = server.requests().last()
        assertEquals("api-dev.example:8080", request.header("host"))
        assertEquals("api-dev.example", request.header("project"))
        assertEquals("/api/v2/web/unify/center/eventTag/list", request.path)
    }
}
