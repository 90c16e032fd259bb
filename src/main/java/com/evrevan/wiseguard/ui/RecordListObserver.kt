/*
 * Passes websocket messages through throttleFirst, then requests the record list for each message
 * that gets through.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.wiseguard.ext.throttleFirst

open class RecordListObserver(
    private val fragment: GuardNewLiveFragment
) {
    
    suspend fun observe() {
        fragment.webSocketFlow
                .throttleFirst()
                .collect(RecordListRefreshCollector(fragment))
    }
}
