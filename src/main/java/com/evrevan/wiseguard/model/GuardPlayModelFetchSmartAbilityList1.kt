package com.evrevan.wiseguard.model

/**
 * Runs the smart ability request and discards its result.
 */
suspend fun GuardPlayModel.fetchSmartAbilityList1() {
    fetchSmartAbilityList1Lambda()
}
