/*
 * Requests the next review-file page on each paging emission, passing null when the state is null.
 */
package com.evrevan.wiseguard.ui

internal suspend fun GuardNewLiveFragment.collectReviewFilesPaging() {
    playModel.reviewFilesPaging.collect { state ->
        fetchNextReviewPage(state?.nextIndex)
    }
}
