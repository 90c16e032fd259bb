/*
 * Passes the request to getGuardRecord on httpRequestManger() and returns its result.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

suspend fun GuardPlayModel.getGuardRecord(request: Any) =
    httpRequestManger().getGuardRecord(request)
