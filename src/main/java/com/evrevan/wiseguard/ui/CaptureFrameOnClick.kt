/*
 * Captures a frame through the fragment's controller, and does nothing when that controller is
 * null.
 */
package com.evrevan.wiseguard.ui

private suspend fun captureFrameOnClick(fragment: GuardNewLiveFragment) {
    fragment.frameCaptureController?.captureFrame()
}
