/*
 * Routes playback states to PlaybackStateCollector; observe suspends while collecting, so it needs
 * its own coroutine.
 */
package com.evrevan.wiseguard.ui

import kotlinx.coroutines.CoroutineScope

open class PlaybackStateObserver(
    private val fragment: GuardNewLiveFragment,
    private val scope: CoroutineScope
) {
    suspend fun observe() {
        fragment.playModel.playbackStateFlow.collect(PlaybackStateCollector(fragment, scope))
    }
}
