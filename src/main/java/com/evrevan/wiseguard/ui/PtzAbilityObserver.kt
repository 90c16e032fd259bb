/*
 * Routes PTZ capability states to PtzAbilityCollector for as long as the flow emits.
 */
package com.evrevan.wiseguard.ui

open class PtzAbilityObserver(
    private val fragment: GuardNewLiveFragment
) {
    suspend fun observe() {
        fragment.playModel.ptzAbilityFlow.collect(PtzAbilityCollector(fragment))
    }
}
