/*
 * A KDBLivePlayer that always inflates the replay layout without controls, ignoring the
 * full-screen flag that the parent's layout choice depends on. Its getCurrentPlayer narrows the
 * base result to this type, which throws for a player of any other class.
 */
package com.evrevan.wiseguard.player

import android.content.Context
import android.util.AttributeSet
import com.evrevan.wiseguard.R

class StandaloneReplayPlayer : KDBLivePlayer {
    override fun getLayoutId(): Int {
        return R.layout.player_layout_no_control_for_replay
    }

    override fun getCurrentPlayer(): StandaloneReplayPlayer? {
        return super.getCurrentPlayer() as StandaloneReplayPlayer?
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, isFullScreen: Boolean?) : super(context, isFullScreen)
}
