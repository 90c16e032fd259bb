package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

/**
 * Runs the smart ability request and discards its result.
 */
suspend fun GuardPlayModel.fetchSmartAbilityList1() {
    fetchSmartAbilityList1Lambda()
}

/**
 * Returns the smart ability list response unchanged.
 */
suspend fun GuardPlayModel.fetchSmartAbilityList1Lambda() =
    httpRequestManger().getSmartAbilityList()
