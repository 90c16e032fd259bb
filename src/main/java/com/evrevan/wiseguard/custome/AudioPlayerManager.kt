/*
 * Declares an empty class whose companion object has no members.
 */
package com.evrevan.wiseguard.custome

class AudioPlayerManager {

    companion object {
    }
}
