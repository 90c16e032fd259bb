/*
 * Ties timeline scrolling to playback. Each scroll adds its vertical delta to the fragment's
 * stored offset, updates the selected time and moves the timeline view to that offset. When
 * scrolling goes idle, a seek to the selected time runs after a short debounce.
 */
package com.evrevan.wiseguard.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveScrollListener(private val fragment: GuardNewLiveFragment) : RecyclerView.OnScrollListener() {
    private var scrollJob: Job? = null
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Cancelling the pending job means several idle states within 150 ms lead to only one
            // seek.
            scrollJob?.cancel()
            scrollJob = fragment.lifecycleScope.launch {
                delay(150)
                recyclerView.post {
                    fragment.seekToSelectedTime()
                }
            }
            return
        }
        return
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The offset is a running sum of deltas: for example, scrolls of 40 and then -10 leave it
        // 30 higher.
        fragment.recordScrollOffset += dy
        fragment.updateSelectedTime()
        fragment.binding?.timeline?.scrollTo(0, fragment.recordScrollOffset)
    }

}
