/*
 * Renders each record-list state into the event-detail dialog, but only while that dialog exists
 * and is showing. A loading state shows just the progress bar. Otherwise any error is toasted,
 * then either the empty view or the filled list is shown.
 */
package com.evrevan.wiseguard.ui

import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.setVisible
import com.evrevan.common.ext.view.visible
import com.evrevan.common.util.ToastUtils
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.util.DataExtractUtil

internal suspend fun GuardNewLiveFragment.collectRecordList() {
    playModel.recordList.collect { state ->
        val eventBinding = eventDetailBinding ?: return@collect
        val dialog = eventDetailDialog ?: return@collect
        // States emitted while the dialog is hidden are dropped and are not replayed when it
        // reopens.
        if (!dialog.isShowing) return@collect
        eventBinding.pbLoading.setVisible(state.loading)
        if (state.loading) {
            eventBinding.rvEventList.gone()
            eventBinding.tvEmpty.gone()
            return@collect
        }
        state.exception?.let { error ->
            ToastUtils.show(error.message ?: getString(R.string.live_event_detail_failed))
        }
        // A null list is handled like an empty one, so the adapter is cleared rather than left
        // holding old rows.
        val resolvedData = state.data ?: emptyList()
        if (resolvedData.isEmpty()) {
            eventBinding.rvEventList.gone()
            eventBinding.tvEmpty.visible()
            eventDetailAdapter.models = emptyList()
            return@collect
        }
        eventBinding.tvEmpty.gone()
        eventBinding.rvEventList.visible()
        // Icon types and highlighted text are set on every bean before the adapter receives the
        // list.
        resolvedData.forEach { bean ->
            val rawTag = bean.eventTagTypeForIcon
            bean.pIconTypes = DataExtractUtil.toIconTypes(rawTag)
            bean.generateHighlightedText()
        }
        eventDetailAdapter.models = resolvedData
    }
}
