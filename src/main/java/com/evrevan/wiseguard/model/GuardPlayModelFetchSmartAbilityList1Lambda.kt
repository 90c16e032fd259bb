package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

/**
 * Returns the smart ability list response unchanged.
 */
suspend fun GuardPlayModel.fetchSmartAbilityList1Lambda() =
    httpRequestManger().getSmartAbilityList()
