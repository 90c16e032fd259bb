/*
 * Starts the fragment's observers as sibling coroutines in the receiver scope. They run
 * concurrently, and all of them end when that scope is cancelled. Two of them collect play model
 * flows directly. One applies property updates to the current player. The other passes loading to
 * the player's warning state and the PTZ grid's checked flags.
 */
package com.evrevan.wiseguard.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.observeFragmentState(fragment: GuardNewLiveFragment) {
    launch { fragment.observeRobotState() }
    launch { fragment.observeUploadResult() }
    launch { fragment.observeSuggestedOrientation() }
    launch { fragment.observeVctState() }
    launch { fragment.observeAiAlarmVoiceEvents() }
    launch { fragment.observeConnectChannels() }
    launch { fragment.observeResourceDownload() }
    launch {
        // An update is dropped when there is no current player or the property is null. The
        // first-loading state is cleared only after an update is applied.
        fragment.playModel.propertyState.collect { (property) ->
            val player = fragment.currentPlayer ?: return@collect
            val prop = property ?: return@collect
            val allPlayers = GridManager.playersOf(fragment.pagePlayer)
            player.updateProperty(prop, allPlayers)
            fragment.updateFirstLoadingState(false)
        }
    }
    launch {
        fragment.playModel.loadingState.collect { loading ->
            val player = fragment.currentPlayer
            // Comparing with true treats a null loading value as not loading.
            player?.setWarningState(loading == true)
            // Refresh the checked state of every PTZ grid entry
            fragment.ptzGridAdapter.models?.forEachIndexed { _, model ->
                if (model is CheckedWrapper<*>) {
                    model.checked = fragment.isControlEnabled(model.item.identifier)
                }
            }
            fragment.ptzGridAdapter.notifyDataSetChanged()
        }
    }
    launch { fragment.observeImmediateRecord() }
    launch { fragment.observeDeviceTime() }
}
