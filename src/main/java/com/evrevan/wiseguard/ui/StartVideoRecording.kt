/*
 * Starts the fragment's video recorder controller, if one is set.
 */
package com.evrevan.wiseguard.ui

private suspend fun GuardNewLiveFragment.startVideoRecording() {
    videoRecorderController?.start()
}
