package com.evrevan.wiseguard.util

import android.content.Context
import android.media.MediaPlayer
import cn.jpush.android.api.NotificationMessage
import com.evrevan.common.util.SPUtil
import com.evrevan.wiseguard.R
import org.greenrobot.eventbus.EventBus

/**
 * Plays the short sound that announces a pushed notification.
 */
class AudioPlayer {

    /**
     * Posts the notification on EventBus, then plays the sound of its kind, chosen by its title:
     * a shop entry ("进店") or a purchase ("消费").
     */
    fun play(ctx: Context?, msg: NotificationMessage) {
        // Every notification is posted on the default EventBus, whether or not a sound is
        // played after it.
        EventBus.getDefault().post(
            mapOf(
                Pair("title", msg.notificationTitle),
                Pair("message", msg.notificationContent),
                Pair("extra", msg.notificationExtras)
            )
        )
        // Sound defaults to on when the preference has never been stored.
        if (!SPUtil.preferences.getBoolean("evrevan_voice_play", true)) return
        val title = msg.notificationTitle
        // A null or empty title, or a null context, plays nothing.
        if (title.isNullOrEmpty() || ctx == null) return
        // Only the first matching keyword plays; a title with neither keyword stays silent.
        if (title.contains("\u8fdb\u5e97")) {
            // Each call makes its own player, so two notifications close together play overlapping
            // sounds.
            play(ctx, R.raw.inclip)
        } else if (title.contains("\u6d88\u8d39")) {
            play(ctx, R.raw.outclip)
        }
    }

    /**
     * Plays the raw sound once; the player is released when it finishes.
     */
    fun play(ctx: Context, rawRes: Int) {
        // create returns null when the clip cannot be prepared; then nothing plays and no listener
        // is set.
        val player = MediaPlayer.create(ctx, rawRes) ?: return
        // The listener is set before start, so the completion of even a very short clip is not
        // missed.
        player.setOnCompletionListener(MediaPlayerReleaser())
        player.start()
    }
}
