/*
 * Forwards each path and its tag to the fragment on the UI thread; dropped if no activity.
 */
package com.evrevan.wiseguard.ui

class PathResultHandler(
    val fragment: GuardNewLiveFragment,
    val tag: String
) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.activity?.runOnUiThread {
            fragment.handlePathResult(tag, path)
        }
    }
}
