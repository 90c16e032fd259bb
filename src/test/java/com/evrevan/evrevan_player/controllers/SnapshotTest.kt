/*
 * Takes a frame from a playing player with FrameCaptureController and checks that it is written as
 * a decodable image under "picture". It then checks that GalleryHelper inserts that file into the
 * MediaStore images collection as a JPEG. The listener does the live screen's part: on
 * onFrameCaptured it hands pendingFile back to the controller and clears it, and onFrameSaved
 * delivers the final file.
 */
package com.evrevan.evrevan_player.controllers

import android.graphics.BitmapFactory
import android.provider.MediaStore
import com.evrevan.evrevan_player.GalleryHelper
import com.evrevan.evrevan_player.idleMain
import com.evrevan.evrevan_player.playingPlayer
import com.evrevan.wiseguard.player.KDBLivePlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SnapshotTest {

    /**
     * lateinit because the listener is built before the player exists, while the controller needs
     * the player.
     */
    private lateinit var controller: FrameCaptureController
    private var saved: File? = null

    /** Does what the live screen does with the capture callbacks. */
    private val listener = object : KDBLivePlayer.StateListener {
        override fun onFrameCaptured(success: Boolean) {
            // A capture callback that arrives with no pending file is ignored.
            val file = controller.pendingFile ?: return
            // On failure, null is passed instead of the file.
            controller.onCaptureFinished(if (success) file else null)
            // Cleared after the hand-over, which the test checks.
            controller.pendingFile = null
        }

        override fun onFrameSaved(file: File?) {
            saved = file
        }
    }

    @Test
    fun snapshotWritesTheFrameAndSavesItToTheGallery() {
        val player = playingPlayer(listener)
        controller = FrameCaptureController(player)

        runBlocking { controller.capture() }
        // The capture completes through callbacks on the main looper, so the looper is idled
        // before saved is read.
        idleMain()

        val frame = saved!!
        assertNull(controller.pendingFile)
        assertEquals(File(player.context.filesDir, "picture"), frame.parentFile)
        assertNotNull(BitmapFactory.decodeFile(frame.absolutePath))

        val context = RuntimeEnvironment.getApplication()
        // saveToGallery suspends; it is run to completion and expected to report success.
        assertTrue(runBlocking { GalleryHelper.saveToGallery(context, frame, null) })
        // Exactly one insert is expected.
        val insert = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals(frame.name, insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }
}
