/*
 * Passes the request to finishTrusteeship on httpRequestManger() and returns its result.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

suspend fun GuardPlayModel.finishTrusteeship(request: Any) =
    httpRequestManger().finishTrusteeship(request)
