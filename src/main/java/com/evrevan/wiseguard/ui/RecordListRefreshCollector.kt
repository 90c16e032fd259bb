/*
 * Requests a fresh record list for every received message, ignoring the message text.
 */
package com.evrevan.wiseguard.ui

import kotlinx.coroutines.flow.FlowCollector

class RecordListRefreshCollector(
    private val fragment: GuardNewLiveFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.requestRecordList()
    }
}
