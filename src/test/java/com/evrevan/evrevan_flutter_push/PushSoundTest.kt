/*
 * Plays push messages through AudioPlayer and checks which clip, if any, each title starts, and
 * that every message is posted on EventBus. The test subscribes itself to collect the posted maps.
 * It registers media info for both clips so the shadow players can prepare and start them, and the
 * create listener records each new player in order.
 */
package com.evrevan.evrevan_flutter_push

import cn.jpush.android.api.NotificationMessage
import com.evrevan.common.util.SPUtil
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.util.AudioPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PushSoundTest {

    private val app = RuntimeEnvironment.getApplication()
    private val players = mutableListOf<ShadowMediaPlayer>()
    /**
     * Each map posted by AudioPlayer, in arrival order.
     */
    private val posted = mutableListOf<Map<*, *>>()

    @Subscribe
    fun onPush(event: Map<*, *>) {
        posted += event
    }

    @Before
    fun setUp() {
        for (res in listOf(R.raw.inclip, R.raw.outclip)) {
            // Gives each clip's resource URI a 200 ms duration with no preparation delay, so a
            // shadow player built on it can prepare and start.
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://${app.packageName}/$res"), ShadowMediaPlayer.MediaInfo(200, 0))
        }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // The subscription is made before any message arrives so nothing posted is missed.
        // tearDown removes it so the default bus keeps no reference to this instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
    }

    private fun arrive(title: String?) =
        AudioPlayer().play(app, NotificationMessage().apply { notificationTitle = title; notificationContent = "c" })

    @Test
    fun soundFollowsTheMessageKind() {
        arrive("门店A有顾客进店")
        arrive("门店A会员消费 88 元")
        arrive("设备离线")
        arrive(null)

        // Only the first two titles start a player, inclip and then outclip. The third title and
        // the null title start none, yet all four messages are posted with their titles.
        assertEquals(listOf(R.raw.inclip, R.raw.outclip), players.map { it.sourceResId })
        assertTrue(players.all { it.state == ShadowMediaPlayer.State.STARTED })
        assertEquals(listOf("门店A有顾客进店", "门店A会员消费 88 元", "设备离线", null), posted.map { it["title"] })
    }

    @Test
    fun noSoundWhenVoiceIsOff() {
        // commit writes synchronously, so the setting holds before the message arrives. With voice
        // off no player is created, but the message is still posted once.
        SPUtil.preferences.edit().putBoolean("evrevan_voice_play", false).commit()
        arrive("门店A有顾客进店")
        assertTrue(players.isEmpty())
        assertEquals(1, posted.size)
    }
}
