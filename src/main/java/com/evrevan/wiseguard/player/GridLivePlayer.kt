package com.evrevan.wiseguard.player

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.evrevan.common.ext.view.setVisible
import com.evrevan.wiseguard.R

/** 预览播放器 */
class GridLivePlayer : KDBLivePlayer {
    /**
     * One layout for every instance; unlike the base class, fullscreen does not pick a different
     * layout.
     */
    override fun getLayoutId(): Int = R.layout.player_layout_grid_standard

    override fun onPlayerReset() {
        super.onPlayerReset()
        // Runs after the base reset so the control views end up in their reset state.
        resetControlViews()
    }

    override fun getCurrentPlayer(): GridLivePlayer? {
        // Cast is unchecked beyond nullability; it throws if the current player is not a
        // GridLivePlayer.
        return super.getCurrentPlayer() as GridLivePlayer?
    }

    interface StateListener : KDBLivePlayer.StateListener

    var onPlayerAreaClick: (() -> Unit)? = null
    /**
     * The callback fires before the base toggle and on every tap, whether or not controls change.
     */
    override fun onClickUiToggle(event: MotionEvent?) {
        onPlayerAreaClick?.invoke()
        super.onClickUiToggle(event)
    }

    fun setRespEnabled(enabled :Boolean) {
        // A layout without this view makes the call a no-op.
        findViewById<View>(R.id.player_resp_layer)?.setVisible(enabled)
    }

    /**
     * Does not call super, so only the root foreground shows selection; the view's own selected
     * state is left unchanged.
     */
    override fun setSelected(selected: Boolean) {
        // Assumes the layout has this root; a missing view throws on the foreground assignment.
        val layout = findViewById<View>(R.id.player_layout_root)
        if (selected) {
            layout.foreground = AppCompatResources.getDrawable(context, R.drawable.player_selected_stroke)
        } else {
            layout.foreground = null
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, isFullScreen: Boolean?) : super(context, isFullScreen)
}
