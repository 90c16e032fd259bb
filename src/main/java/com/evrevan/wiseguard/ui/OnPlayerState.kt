/*
 * Asks the fragment's intercom controller, when set, to send talk start.
 */
package com.evrevan.wiseguard.ui

private fun GuardNewLiveFragment.onPlayerState() {
    intercomController?.sendTalkStart()
}
