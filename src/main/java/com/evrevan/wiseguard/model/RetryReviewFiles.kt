/*
 * Waits two seconds, then returns true while retryCount is at most 7; from 8 on it throws
 * AppException("done").
 */
package com.evrevan.wiseguard.model

import com.evrevan.common.network.AppException
import kotlinx.coroutines.delay

suspend fun retryReviewFiles(retryCount: Long): Boolean {
    delay(2000)
    if (retryCount > 7) {
        throw AppException("done")
    }
    return true
}
