package com.evrevan.common.player

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evrevan.common.databinding.LayoutPlayViewBinding
import com.evrevan.common.databinding.LayoutPlayerResolutionPromptBinding
import com.evrevan.common.ui.Resolution
import com.evrevan.common.util.TimeUtil
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * A player view (layout_play_view). UNIPlayViewInfoListener hands it the info codes and camera
 * messages of its [mediaPlayer]; a stuttering live stream gets the prompt to fall back to standard
 * definition, which ResolutionCountdownTimer closes after 10 s by switching.
 */
class UNIPlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated into this frame at construction, so its views exist from then on.
     */
    var binding: LayoutPlayViewBinding? = LayoutPlayViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** The player whose audio [setPlayAudio] turns on and off and whose position a replay shows. */
    var mediaPlayer: IMediaPlayer? = null

    var mIsLive = false
    var isInPipMode = false
    var mResolution = Resolution.pxNormal
    var shouldUpdateProgress = false
    var stutterDialogShown = false
    var resolutionPromptDialog: Dialog? = null

    /** Shows the loading view while the player buffers. */
    fun switchStatus(what: Int) {
        // Does nothing without a binding.
        val loading = binding?.llLoading ?: return
        when (what) {
            IMediaPlayer.MEDIA_INFO_BUFFERING_START -> loading.visibility = View.VISIBLE
            // The first rendered frame hides it too. Other codes leave it as it is.
            IMediaPlayer.MEDIA_INFO_BUFFERING_END, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ->
                loading.visibility = View.GONE
        }
    }

    fun setPlayAudio(play: Boolean) {
        // Mutes by volume rather than pausing, so the stream keeps playing. Without a player,
        // nothing changes.
        val volume = if (play) 1f else 0f
        mediaPlayer?.setVolume(volume, volume)
    }

    /** A replay's play position, in the seek bar's start time. */
    fun setProgressAndTimeForReplay() {
        // Only while shouldUpdateProgress is set, and only with a player.
        if (!shouldUpdateProgress) return
        val position = mediaPlayer?.currentPosition ?: return
        binding?.tvSeekStartTime?.text = TimeUtil.formatDuration(position)
    }

    fun triggerSwitchToStandardDefinition() {
        // Only the field changes here.
        mResolution = Resolution.pxStandard
    }

    /** The prompt to fall back to standard definition: switch or keep, else it switches in 10 s. */
    fun showResolutionDialog() {
        val prompt = LayoutPlayerResolutionPromptBinding.inflate(LayoutInflater.from(context))
        val timer = ResolutionCountdownTimer(prompt.tvResolutionPromptCountdown, this)
        val dialog = Dialog(context)
        dialog.setContentView(prompt.root)
        // Every way of closing cancels the countdown and forgets the dialog, so a late tick cannot
        // act on a closed prompt.
        dialog.setOnDismissListener {
            timer.cancel()
            resolutionPromptDialog = null
        }
        prompt.btnSwitchToSd.setOnClickListener {
            triggerSwitchToStandardDefinition()
            dialog.dismiss()
        }
        // Keeping only closes the prompt. mResolution stays as it was.
        prompt.btnKeepResolution.setOnClickListener { dialog.dismiss() }
        // Held until dismissal, when the listener above clears it.
        resolutionPromptDialog = dialog
        dialog.show()
        // The countdown starts only once the dialog is showing.
        timer.start()
    }
}
