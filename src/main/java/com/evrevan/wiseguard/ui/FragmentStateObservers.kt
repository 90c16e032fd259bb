package com.evrevan.wiseguard.ui

import com.evrevan.common.ext.view.visibleOrGone
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.wiseguard.player.KDBLivePlayer

// The members that observeFragmentState calls on the live tab and its player.

// The model and the backend hold none of the states these observers are named after (robot, upload
// result, suggested orientation, VCT, AI alarm voice, connect channels, resource download, immediate
// record, device time): each has nothing to collect and returns at once.
internal suspend fun GuardNewLiveFragment.observeRobotState() {}
internal suspend fun GuardNewLiveFragment.observeUploadResult() {}
internal suspend fun GuardNewLiveFragment.observeSuggestedOrientation() {}
internal suspend fun GuardNewLiveFragment.observeVctState() {}
internal suspend fun GuardNewLiveFragment.observeAiAlarmVoiceEvents() {}
internal suspend fun GuardNewLiveFragment.observeConnectChannels() {}
internal suspend fun GuardNewLiveFragment.observeResourceDownload() {}
internal suspend fun GuardNewLiveFragment.observeImmediateRecord() {}
internal suspend fun GuardNewLiveFragment.observeDeviceTime() {}

/** Shows or hides the loading view over the player, the one that the first load of a device shows. */
internal fun GuardNewLiveFragment.updateFirstLoadingState(loading: Boolean) {
    // With no binding, for example after the view is destroyed, this does nothing.
    binding?.flPlayLoading?.visibleOrGone(loading)
}

/** How the live tab shows its player: the holder in the page, whose current player is its full-screen copy while full screen. */
internal val GuardNewLiveFragment.pagePlayer: KDBLivePlayer?
    get() = livePlayer

/**
 * If currentPlayer is the holder itself, distinct keeps a single entry, so the player is not
 * switched twice.
 */
internal object GridManager {
    /** The players that show the device in [pagePlayer]: the holder and, while full screen, its full-screen copy. */
    fun playersOf(pagePlayer: KDBLivePlayer?): List<KDBLivePlayer> =
        listOfNotNull(pagePlayer, pagePlayer?.currentPlayer).distinct()
}

/**
 * Takes the device's properties: the resolution in force ("Resolution") goes to this player and to
 * every other player in [allPlayers] that shows the device; other properties leave the players as they are.
 */
internal fun KDBLivePlayer.updateProperty(property: Map<String, Any>, allPlayers: List<KDBLivePlayer>) {
    // A missing or non-integer Resolution returns before any player is touched. For example, 2 or
    // "2" gives 2, while 2.0 prints as "2.0" and is ignored. This player is added and the list
    // deduplicated, so each player switches exactly once.
    val resolution = property["Resolution"]?.toString()?.toIntOrNull() ?: return
    (allPlayers + this).distinct().forEach { it.switchResolution(EvreVanBaseLivePlayer.Resolution.from(resolution)) }
}
