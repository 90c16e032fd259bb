/*
 * A KDBLivePlayer variant that inflates the no-control layout and otherwise behaves like its
 * parent.
 */
package com.evrevan.wiseguard.player

import android.content.Context
import com.evrevan.wiseguard.R

class NoControlPlayer(
    context: Context
) : KDBLivePlayer(context) {
    override fun getLayoutId(): Int {
        return R.layout.player_layout_no_control
    }
}
