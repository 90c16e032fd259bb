/*
 * Routes the play model's toast messages to the shared ToastCollector.
 */
package com.evrevan.wiseguard.ui

open class ToastObserver(
    private val fragment: GuardNewLiveFragment
) {
    
    suspend fun observe() {
        fragment.playModel.toastFlow.collect(ToastCollector)
    }
}
