/*
 * Forwards player info codes and JSON control messages to UNIPlayView. Info codes go straight to
 * switchStatus. Control messages are parsed for an identifier string. ptsChange refreshes replay
 * progress and later reapplies the audio setting. ptsStutter during live playback shows the
 * resolution dialog once. Exceptions are logged, not rethrown.
 */
package com.evrevan.common.player

import com.evrevan.common.ui.Resolution
import com.evrevan.common.util.LogUtil
import org.json.JSONObject
import tv.danmaku.ijk.media.player.IMediaPlayer

class UNIPlayViewInfoListener(private val playView: UNIPlayView) : IMediaPlayer.OnInfoListener {

    override fun onInfo(iMediaPlayer: IMediaPlayer?, arg1: Int, arg2: Int): Boolean {
        playView.switchStatus(arg1)
        // Returns true for every info code.
        return true
    }

    override fun onControlMessage(player: IMediaPlayer?, message: String?) {
        try {
            // A null message yields a null identifier that matches no branch; malformed JSON or a
            // missing identifier throws and is logged below.
            val obj = message?.let { JSONObject(it) }
            val identifier = obj?.getString("identifier")
            when (identifier) {
                "ptsChange" -> {
                    playView.shouldUpdateProgress = true
                    // Re-apply the audio state once playback has moved on
                    playView.handler.postDelayed({
                        playView.binding?.ivSoundLand?.let {
                            playView.setPlayAudio(it.isSelected)
                        }
                    }, 1000L)
                    // This runs at once, before the delayed audio step.
                    playView.setProgressAndTimeForReplay()
                }
                "reviewCompletedAction", "seekCompletedAction" -> {
                    // Completion events need no handling here
                }
                "ptsStutter" -> {
                    // The stutter prompt applies only to live playback outside picture-in-picture
                    // mode.
                    if (!playView.mIsLive || playView.isInPipMode) {
                        return
                    }
                    // This flag is never reset here, so the dialog appears at most once through
                    // this listener.
                    if (playView.stutterDialogShown) {
                        return
                    }
                    // The prompt is offered only when the current resolution is pxHeight or
                    // pxNormal.
                    if (playView.mResolution != Resolution.pxHeight && playView.mResolution != Resolution.pxNormal) {
                        return
                    }
                    playView.stutterDialogShown = true
                    playView.showResolutionDialog()
                }
            }
        } catch (e: Exception) {
            // Logging here keeps a bad message from reaching the player callback as an exception.
            LogUtil.e("UNIPlayViewInfoListener", "control message error", e)
        }
    }
}
