/*
 * Starts the fragment's intercom controller, doing nothing when it is null.
 */
package com.evrevan.wiseguard.ui

private suspend fun GuardNewLiveFragment.startIntercomOnRequest() {
    intercomController?.start()
}
