package com.evrevan.wiseguard.model

import com.evrevan.common.util.SPUtil
import com.evrevan.common.util.endOfDay
import com.evrevan.common.util.toEpochMillis
import com.evrevan.wiseguard.bean.ReviewFile
import com.evrevan.wiseguard.ext.catchFlow
import com.evrevan.wiseguard.ext.flowApiRequestNoCatchRaw
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

/**
 * Loads one page of review files for the selected day and stores it in reviewFilesPaging,
 * replacing or merging by clearList. Returns silently, without calling completion, when no token
 * is stored.
 */
suspend fun GuardPlayModel.fetchReviewFiles1(
    keyword: String,
    ownerId: Long?,
    tag: String,
    clearList: Boolean,
    completion: ((List<ReviewFile>?) -> Unit)?
) {
    val selectedDate = this.selectedDate.value
    // The request window covers the whole selected date, from its start of day to its end of day,
    // both as epoch millis.
    val startT = selectedDate.atStartOfDay().toEpochMillis()
    val endT = selectedDate.endOfDay().toEpochMillis()
    val reviewReplayMode = this.replayMode.value
    if (SPUtil.get("token") == null) {
        return
    }

    val stateFlow =
        this.flowApiRequestNoCatchRaw { this.fetchReviewFilesRequest(keyword, ownerId, tag, startT, endT, reviewReplayMode) }
            .map { dataState ->
                dataState.buildPagingState { result ->
                    fun findFrom(files: ReviewFileList, mode: ReplayMode): ReviewFile? {
                        // Transcribe mode prefers a danger file over flagged and unflagged review
                        // files; every other mode tries review files first. Unstarted files come
                        // last in both.
                        return if (mode == ReplayMode.Transcribe) {
                            if (files.transcribeDanger != null) {
                                files.transcribeDanger
                            } else if (files.reviewFlagged != null && files.reviewFlagged.isFlagged == true) {
                                files.reviewFlagged
                            } else if (files.reviewUnflagged != null) {
                                files.reviewUnflagged
                            } else if (files.transcribeUnstart != null) {
                                files.transcribeUnstart
                            } else {
                                null
                            }
                        } else {
                            if (files.reviewFlagged != null && files.reviewFlagged.isFlagged == true) {
                                files.reviewFlagged
                            } else if (files.reviewUnflagged != null) {
                                files.reviewUnflagged
                            } else if (files.transcribeDanger != null) {
                                files.transcribeDanger
                            } else if (files.transcribeUnstart != null) {
                                files.transcribeUnstart
                            } else {
                                null
                            }
                        }
                    }

                    // With a total count of zero, the first entry with a non-empty generateId is
                    // used, or an empty placeholder that makes findFrom yield null.
                    if (result.paginationOutput?.totalCount == 0) {
                        val bean = ReviewFileList(
                            id = -1,
                            transcribeUnstart = null,
                            transcribeDanger = null,
                            reviewFlagged = null,
                            reviewUnflagged = null,
                        )
                        val files = result.data?.firstOrNull { !it.generateId.isNullOrEmpty() } ?: bean
                        findFrom(files, reviewReplayMode)
                    } else {
                        // Builds one combined entry from the first file of each recordingState 0
                        // to 3 found across all pages; an empty or null list gives null.
                        val combinedList = result.data?.takeIf { it.isNotEmpty() }?.let { dataList ->
                            ReviewFileList(
                                id = -1,
                                transcribeUnstart = dataList.firstNotNullOfOrNull { it.firstOrNull { file -> file.recordingState == 0 } },
                                transcribeDanger = dataList.firstNotNullOfOrNull { it.firstOrNull { file -> file.recordingState == 1 } },
                                reviewFlagged = dataList.firstNotNullOfOrNull { it.firstOrNull { file -> file.recordingState == 2 } },
                                reviewUnflagged = dataList.firstNotNullOfOrNull { it.firstOrNull { file -> file.recordingState == 3 } }
                            )
                        }
                        combinedList?.let { findFrom(it, reviewReplayMode) }
                    }
                }
            }
    // Retries up to five times, one second apart, before the failure reaches catchFlow.
    stateFlow.retryWhen { cause, attempt ->
        if (attempt <= 4) {
            delay(1000)
            return@retryWhen true
        }
        return@retryWhen false
    }.catchFlow()
        .collect {
            // Loading states are skipped, so completion runs only once a final state arrives.
            if (!it.loading) {
                this.reviewFilesPaging.value = if (clearList) {
                    it
                } else {
                    this.reviewFilesPaging.value.merge(it)
                }
                completion?.invoke(this.reviewFilesPaging.value.data)
            }
        }
}
