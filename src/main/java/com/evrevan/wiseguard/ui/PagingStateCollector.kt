/*
 * Refreshes the fragment's record list, without selecting an item, on every paging-state emission;
 * the value, even null, is ignored.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.common.mvvm.PagingState
import kotlinx.coroutines.flow.FlowCollector

class PagingStateCollector(
    private val fragment: GuardNewLiveFragment
) : FlowCollector<PagingState<*>?> {
    override suspend fun emit(value: PagingState<*>?) {
        fragment.refreshRecordList(select = false)
    }
}
