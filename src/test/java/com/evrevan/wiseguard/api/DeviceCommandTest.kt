/*
 * Checks device control against the local server through httpRequestManger. CAM-A1's function list
 * offers LightControl, and a service call and a property set are each recorded as commands with
 * their parameters. A property query then reads back the values those calls set. A call for a
 * function CAM-A2 does not support comes back with success false.
 */
package com.evrevan.wiseguard.api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceCommandTest : BackendTestBase() {

    @Test
    fun commandsAndPropertyPushesReachTheCamera() = runBlocking<Unit> {
        val functions = httpRequestManger.queryDeviceFuncList(2001L, "pk-ptz-cam", "CAM-A1")
        assertTrue(functions.data!!.productFunctionConfigItemList!!.any { it.identifier == "LightControl" && it.enable })

        // Parameters are sent as strings. The "enable" value "1" later reads back as T_LightStatus
        // "1".
        val light = httpRequestManger.queryDeviceTask("CAM-A1", 2001L, "pk-ptz-cam", "LightControl", mapOf("enable" to "1", "span" to "0"))
        assertTrue(light.msg, light.success)
        val command = server.commands("command").last()
        assertEquals("LightControl", command.body["identifier"].asString)
        assertEquals("1", command.body["params"].asJsonObject["enable"].asString)

        val flip = httpRequestManger.queryAttributeSet("CAM-A1", 2001L, "pk-ptz-cam", "ImageFlipState", "2")
        assertTrue(flip.msg, flip.success)
        // The property set is recorded as a properties object keyed by identifier, here
        // ImageFlipState set to "2".
        assertEquals("2", server.commands("property").last().body["properties"].asJsonObject["ImageFlipState"].asString)

        val properties = httpRequestManger.queryDeviceProperty(2001L, "pk-ptz-cam", "CAM-A1").data!!
        assertEquals("1", properties["T_LightStatus"])
        assertEquals("2", properties["ImageFlipState"])

        // params may be null. The failure here is for a function this device is not given.
        val unsupported = httpRequestManger.queryDeviceTask("CAM-A2", 2002L, "pk-bullet-cam", "PTZCalibrate", null)
        assertFalse(unsupported.success)
    }
}
