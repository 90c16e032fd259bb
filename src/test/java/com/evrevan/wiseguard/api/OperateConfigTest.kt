/*
 * Checks the operation configs. The list reports each operation's enable flag, and an operation
 * whose camera is offline is disabled. Running the enabled door operation must send an operate
 * command with its key and leave CAM-B2 at lock status 1. Running op-alarm-a1 must be refused.
 */
package com.evrevan.wiseguard.api

import com.evrevan.wiseguard.bean.RequestOperateConfigModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OperateConfigTest : BackendTestBase() {

    @Test
    fun operationsAreListedAndRunOnTheirCamera() = runBlocking<Unit> {
        val configs = httpRequestManger.getOperateConfigList()
        assertTrue(configs.msg, configs.success)
        // associateBy keys each config by its operateKey; if two configs shared a key, the last
        // one would win.
        val byKey = configs.data!!.associateBy { it.operateKey }
        assertEquals(true, byKey["op-door-b2"]!!.enable)
        assertEquals(false, byKey["op-light-b1"]!!.enable) // its camera is offline

        val door = httpRequestManger.operateDevice(RequestOperateConfigModel("op-door-b2"))
        assertTrue(door.msg, door.success)
        assertEquals("op-door-b2", server.commands("operate").last().body["operateKey"].asString)
        // Lock status 1 on CAM-B2 is the state the door operation is expected to leave on the
        // server.
        assertEquals(1, httpRequestManger.getDeviceLockStatus(mapOf("deviceNo" to "CAM-B2")).data!!.lockStatus)

        val disabled = httpRequestManger.operateDevice(RequestOperateConfigModel("op-alarm-a1"))
        assertFalse(disabled.success)
    }
}
