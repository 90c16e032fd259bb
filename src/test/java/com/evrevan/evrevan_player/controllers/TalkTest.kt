/*
 * Drives IntercomController through a talk request, a start and a stop on playing players, with
 * Screen doing the live screen's part of the callbacks. Screen answers onIntercomRequested only
 * while a request is pending. It clears isRequesting, records the error code, and when there is no
 * error runs startTalk in an IO coroutine; it also records every talk state change. Because
 * talking runs on another thread, the tests poll with waitFor while idling the main looper. They
 * check that the audio mode is in-communication while talking and normal afterwards.
 */
package com.evrevan.evrevan_player.controllers

import android.content.Context
import android.media.AudioManager
import com.evrevan.evrevan_player.idleMain
import com.evrevan.evrevan_player.playingPlayer
import com.evrevan.wiseguard.player.KDBLivePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TalkTest {

    /** Answers a talk request as the live screen does: starts talking unless refused. */
    private class Screen : KDBLivePlayer.StateListener {
        /**
         * Set after the player is built, because IntercomController needs the player and the
         * player needs this listener.
         */
        lateinit var intercom: IntercomController
        /**
         * The error code of each answered request; null means the talk was allowed.
         */
        val answers = mutableListOf<Int?>()
        val talkStates = mutableListOf<Boolean>()
        /**
         * The running startTalk job; it stays null until a request is allowed.
         */
        var talkJob: Job? = null
        /** Cancels the talk job the moment talking starts, as a screen that leaves then does. */
        var cancelOnTalk = false

        override fun onIntercomRequested(message: String?, errorCode: Int?) {
            // Answers that arrive once the request has been handled are ignored.
            if (!intercom.isRequesting) return
            intercom.isRequesting = false
            answers += errorCode
            // startTalk suspends and runs on the IO dispatcher, away from the main looper that the
            // tests idle.
            if (errorCode == null) talkJob = CoroutineScope(Dispatchers.IO).launch { intercom.startTalk() }
        }

        override fun onTalkStateChanged(enabled: Boolean) {
            talkStates += enabled
            if (enabled && cancelOnTalk) talkJob!!.cancel()
        }
    }

    private fun audioMode(player: KDBLivePlayer) =
        (player.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode

    /**
     * Polls for up to 5 seconds, idling the main looper every 10 ms. On timeout it returns quietly
     * and leaves the failure to the next assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            idleMain()
            Thread.sleep(10)
        }
    }

    @Test
    fun talkRequestStartAndStop() {
        val screen = Screen()
        val player = playingPlayer(screen)
        screen.intercom = IntercomController(player)

        screen.intercom.requestTalk()
        assertTrue(screen.intercom.isRequesting)
        // The request's answer arrives through the main looper.
        idleMain()

        assertFalse(screen.intercom.isRequesting)
        assertEquals(listOf<Int?>(null), screen.answers)
        waitFor { screen.intercom.isTalking }
        assertTrue(screen.intercom.isTalking)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioMode(player))

        screen.intercom.stopTalk()
        assertFalse(screen.intercom.isTalking)
        // Waits until startTalk returns after the stop, then joins the job to make sure it is
        // finished.
        waitFor { screen.talkJob!!.isCompleted }
        runBlocking { screen.talkJob!!.join() }
        idleMain()
        assertEquals(listOf(true, false, false), screen.talkStates)
        // the call mode is given back for playback
        assertEquals(AudioManager.MODE_NORMAL, audioMode(player))
    }

    @Test
    fun aCancelledTalkEndsAndTheNextOneStarts() {
        val screen = Screen()
        val player = playingPlayer(screen)
        screen.intercom = IntercomController(player)
        screen.cancelOnTalk = true
        screen.intercom.requestTalk()
        idleMain()
        // Cancelling the job the moment talking starts must still end the talk, report false and
        // restore the normal audio mode.
        waitFor { screen.talkJob?.isCompleted == true && !screen.intercom.isTalking }
        assertEquals(listOf(true, false), screen.talkStates)
        assertFalse(screen.intercom.isTalking)
        assertEquals(AudioManager.MODE_NORMAL, audioMode(player))

        screen.cancelOnTalk = false
        // A second request after the cancelled one is expected to start talking again.
        screen.intercom.requestTalk()
        idleMain()
        waitFor { screen.intercom.isTalking }
        assertTrue(screen.intercom.isTalking)
        screen.intercom.stopTalk()
        waitFor { screen.talkJob!!.isCompleted }
    }

    @Test
    fun secondTalkerOnTheSameCameraIsRefused() {
        val first = Screen()
        // Both players play the same CAMERA_URL, so the two screens reach the same camera;
        // positions 1 and 2 keep their media managers apart.
        first.intercom = IntercomController(playingPlayer(first, position = 1))
        first.intercom.requestTalk()
        idleMain()

        val second = Screen()
        second.intercom = IntercomController(playingPlayer(second, position = 2))
        second.intercom.requestTalk()
        idleMain()

        // The second request is answered with error code 1001, so no talk job is started for it.
        assertEquals(listOf<Int?>(1001), second.answers)
        assertNull(second.talkJob)
        first.intercom.stopTalk()
        // Waits only if the first talk started, so the test ends with no talk job still running.
        first.talkJob?.let { waitFor { it.isCompleted } }
    }
}
