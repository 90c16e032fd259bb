/*
 * Applies each non-null PTZ state map to the fragment. For every CheckedWrapper in the PTZ grid,
 * it resets the checked flag from isControlEnabled, then redraws the whole grid. It also switches
 * the current player's resolution when the map carries one.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.common.mvvm.UIDataState
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import kotlinx.coroutines.flow.FlowCollector

internal class PtzStateCollector(private val fragment: GuardNewLiveFragment) : FlowCollector<UIDataState<Map<String, Any>?>> {
    override suspend fun emit(value: UIDataState<Map<String, Any>?>) {
        val data = value.data
        if (data != null) {
            fragment.ptzGridAdapter.models?.forEachIndexed { index, any ->
                if (any is CheckedWrapper<*>) {
                    any.checked = fragment.isControlEnabled(any.item.identifier)
                }
            }
            fragment.ptzGridAdapter.notifyDataSetChanged()
            // If the key is missing or its value does not parse as an integer, the resolution
            // switch is skipped.
            val resolution = data["Resolution"]?.toString()?.toIntOrNull()
            if (resolution != null) {
                fragment.currentPlayer?.switchResolution(EvreVanBaseLivePlayer.Resolution.from(resolution))
            }
        }
    }
}
