/*
 * Stops the recorder, if set, then unselects the ivPlayerRecord view.
 */
package com.evrevan.wiseguard.ui

private suspend fun GuardNewLiveFragment.stopVideoRecording() {
    videoRecorderController?.stop()
    binding?.ivPlayerRecord?.isSelected = false
}
