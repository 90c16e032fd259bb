/*
 * Records the test stream with VideoRecorderController and checks that the listener hears the
 * start and the stop and then receives the saved video with its cover. The state changes and the
 * saved pair are caught by the listener passed to playingPlayer.
 */
package com.evrevan.evrevan_player.controllers

import com.evrevan.evrevan_player.playingPlayer
import com.evrevan.wiseguard.player.KDBLivePlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordingTest {

    private val recordingStates = mutableListOf<Boolean>()
    /**
     * The first file is the cover and the second is the video, as the destructuring below reads
     * them.
     */
    private var result: Pair<File, File>? = null
    private val listener = object : KDBLivePlayer.StateListener {
        override fun onRecordStateChanged(recording: Boolean) {
            recordingStates += recording
        }

        override fun onVideoRecordSaved(resultFiles: Pair<File, File>?) {
            result = resultFiles
        }
    }

    @Test
    fun recordingStartAndStopWriteTheVideoAndItsCover() {
        val player = playingPlayer(listener)
        val recorder = VideoRecorderController(player)

        // startRecording suspends; runBlocking waits until it returns, so the file already holds
        // data when it is checked.
        runBlocking { recorder.startRecording() }
        assertTrue(recorder.isRecording)
        val video = recorder.videoFile!!
        assertTrue(video.length() > 0)

        runBlocking { recorder.stopRecording() }
        assertFalse(recorder.isRecording)
        // One true on start and one false on stop, in that order.
        assertEquals(listOf(true, false), recordingStates)
        val (cover, saved) = result!!
        assertEquals(video, saved)
        assertTrue(saved.length() > 0)
        assertTrue(cover.length() > 0)
        // Videos are saved in a "video" folder under the app's files directory.
        assertEquals(File(player.context.filesDir, "video"), saved.parentFile)
    }
}
