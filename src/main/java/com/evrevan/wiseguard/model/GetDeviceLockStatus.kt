/*
 * Passes the request to getDeviceLockStatus on httpRequestManger() and returns its result.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

suspend fun GuardPlayModel.getDeviceLockStatus(request: Any) =
    httpRequestManger().getDeviceLockStatus(request)
