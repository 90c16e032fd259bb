/*
 * Checks the live player's state reports through KDBLivePlayer.StateListener. A player started on
 * the camera URL by playingPlayer must report preparing and then playing, with its media player
 * playing. Restarting it on a source it cannot reach must end in the error state. Each test gets
 * its own states list, because JUnit builds a new instance per test.
 */
package com.evrevan.wiseguard.player

import com.evrevan.evrevan_player.CAMERA_URL
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.PlayerState
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer.SourceType
import com.evrevan.evrevan_player.idleMain
import com.evrevan.evrevan_player.playingPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivePlayTest {

    private val states = mutableListOf<PlayerState>()
    private val listener = object : KDBLivePlayer.StateListener {
        override fun onPlayerState(playerState: PlayerState) {
            states += playerState
        }
    }

    @Test
    fun liveUrlReachesPlaying() {
        val player = playingPlayer(listener)

        // Exactly these two states, in this order, with nothing else reported on the way to
        // playing.
        assertEquals(listOf(PlayerState.PREPARING, PlayerState.PLAYING), states)
        assertEquals(PlayerState.PLAYING, player.currentPlayState)
        assertEquals(CAMERA_URL, player.currentUrl)
        assertNotNull(player.getMediaPlayer())
        assertEquals(true, player.getMediaPlayer()?.isPlaying)
    }

    @Test
    fun unreachableSourceShowsTheError() {
        val player = playingPlayer(listener)
        // camera-1 is a live source the player cannot reach, so this start must fail.
        player.startPlay(SourceType.LIVE, "camera-1", null, null, null, null, null)
        // The failure is reported through the main looper, so the looper is idled before the
        // states are checked.
        idleMain()

        assertEquals(PlayerState.ERROR, states.last())
        assertEquals(PlayerState.ERROR, player.currentPlayState)
    }
}
