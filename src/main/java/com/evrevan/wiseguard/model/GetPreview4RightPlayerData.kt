/*
 * Calls httpRequestManger and applies a block to the result, returning Unit.
 */
package com.evrevan.wiseguard.model

import com.evrevan.wiseguard.api.httpRequestManger

suspend fun getPreview4RightPlayerData() {
    httpRequestManger().apply {

    }
}
