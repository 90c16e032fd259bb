/*
 * Checks the gallery upload. A 2 KB picture in the cache directory is uploaded through
 * uploadToGallery under a key built from the signed policy's directory and the timestamp. The
 * server must store the same bytes and answer the upload with 204. A folder command must then file
 * the picture by its full URL, the sign's host plus the key.
 */
package com.evrevan.wiseguard.api

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UploadTest : BackendTestBase() {

    @Test
    fun galleryPictureIsUploadedWithTheSignedPolicyAndFiled() = runBlocking<Unit> {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "snap.jpg")
        // 2048 bytes of a pattern that repeats every 256 values, so a truncated or altered upload
        // fails the byte comparison.
        picture.writeBytes(ByteArray(2048) { it.toByte() })
        // t is used both for the sign request and as the file name, so the same value must go to
        // getSign and to uploadToGallery.
        val t = System.currentTimeMillis().toString()

        val sign = apiService.getSign("test/custom-config", t)
        assertTrue(sign.data!!.host.startsWith("http://api-dev.example:8080"))

        val filed = httpRequestManger.uploadToGallery(t, picture.path, "pk-ptz-cam", 2001L, 3, 11L, 12L)
        assertTrue(filed.msg, filed.success)
        val key = "test/custom-config/$t.jpg"
        assertArrayEquals(picture.readBytes(), await { server.uploadedFile(key) })
        val upload = server.commands("upload").last()
        assertEquals("204", upload.code)
        // The filed URL must be the signed host, a slash, and the same key the bytes were stored
        // under.
        assertEquals(sign.data!!.host + "/" + key, server.commands("folder").last().body["fileUrl"].asString)
    }
}
