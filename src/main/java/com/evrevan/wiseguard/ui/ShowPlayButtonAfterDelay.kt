/*
 * After a two-second suspend, shows the play button and hides the loading overlay. If the
 * coroutine is cancelled during the delay, neither change happens.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.visible
import com.evrevan.wiseguard.databinding.FragmentNewLiveBinding
import kotlinx.coroutines.delay

internal suspend fun showPlayButtonAfterDelay(binding: FragmentNewLiveBinding) {
    delay(2000)
    binding.btnPlay.visible()
    binding.flPlayLoading.gone()
}
