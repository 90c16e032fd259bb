/*
 * fetchSmartAbilityList requests the smart ability list and discards the response.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

suspend fun GuardPlayModel.fetchSmartAbilityList() {
    requestSmartAbilityList()
}

suspend fun GuardPlayModel.requestSmartAbilityList() =
    httpRequestManger().getSmartAbilityList()
