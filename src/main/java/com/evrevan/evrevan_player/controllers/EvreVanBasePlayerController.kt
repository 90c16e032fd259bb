/*
 * Base for controllers that act on a live player. It holds the player given at construction and
 * reaches the underlying IMediaPlayer and the current player through it; each lookup yields null
 * when the held player is null.
 */
package com.evrevan.evrevan_player.controllers

import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import tv.danmaku.ijk.media.player.IMediaPlayer

open class EvreVanBasePlayerController(@JvmField val player: EvreVanBaseLivePlayer?) {

    /**
     * Open so subclasses can supply another player; the media-player and active-player lookups
     * both go through this method, not the field.
     */
    open fun getPlayer(): EvreVanBaseLivePlayer? {
        return player
    }

    fun getMediaPlayer(): IMediaPlayer? {
        return getPlayer()?.getMediaPlayer()
    }

    fun getActivePlayer(): EvreVanBaseLivePlayer? {
        return getPlayer()?.getCurrentPlayer()
    }

    /** Property form of [getMediaPlayer]. */
    val mediaPlayer: IMediaPlayer?
        @JvmName("mediaPlayerOrNull") get() = getMediaPlayer()

    /** Property form of [getActivePlayer]. */
    val activePlayer: EvreVanBaseLivePlayer?
        @JvmName("activePlayerOrNull") get() = getActivePlayer()
}
