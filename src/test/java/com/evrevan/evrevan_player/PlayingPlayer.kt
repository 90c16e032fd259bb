package com.evrevan.evrevan_player

import android.app.Activity
import android.os.Looper
import android.view.View
import com.evrevan.wiseguard.player.KDBLivePlayer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

const val CAMERA_URL = "rtmp://media.example/live/cam-1"

/** Runs what the player and its media player posted on the main looper. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * A laid-out standard player in an activity, playing the camera's live stream; position keeps
 * players of one test on separate media managers.
 */
fun playingPlayer(
    listener: KDBLivePlayer.StateListener? = null,
    position: Int = 0,
    create: (Activity) -> KDBLivePlayer = { KDBLivePlayer(it) }
): KDBLivePlayer {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val player = create(activity)
    player.playTag = "test"
    player.playPosition = position
    activity.setContentView(player)
    // Sized to exactly 640 by 360 and laid out before startPlay, so play begins on a view that
    // already has its final size.
    player.measure(
        View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY)
    )
    player.layout(0, 0, 640, 360)
    // The listener is set before startPlay so that the state callbacks fired while starting reach
    // it.
    player.setListener(listener)
    player.startPlay(EvreVanBaseLivePlayer.SourceType.LIVE, CAMERA_URL, "key", "iv", null, null, null)
    // Start-up steps are posted to the main looper; idling here hands back a player that has
    // already run them.
    idleMain()
    return player
}
