/*
 * Sends a talk start through the fragment's intercom controller, if one is set.
 */
package com.evrevan.wiseguard.ui

private fun startTalkFromFragment(fragment: GuardNewLiveFragment) {
    fragment.intercomController?.sendTalkStart()
}
