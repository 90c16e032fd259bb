/*
 * Drives the fragment's current player from playback-request states. Every emission resets the
 * player, and loading states stop there. A finished state shows a no-record message or an
 * unsupported state, or starts a cloud or SD-card replay. The replay uses the decoded key and IV
 * and the fragment's replay window and pending seek time.
 */
package com.evrevan.wiseguard.ui

import com.google.gson.Gson
import com.evrevan.common.ext.view.visible
import com.evrevan.common.mvvm.UIDataState
import com.evrevan.common.util.LogUtil
import com.evrevan.common.util.ToastUtils
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.EncryptionData
import com.evrevan.wiseguard.bean.LiveDataBean
import com.evrevan.wiseguard.model.ReplayMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

open class PlaybackStateCollector(
    private val fragment: GuardNewLiveFragment,
    private val scope: CoroutineScope
) : FlowCollector<UIDataState<LiveDataBean>> {
    
    override suspend fun emit(value: UIDataState<LiveDataBean>) {
        LogUtil.log("GuardNewLiveFragment", "回放状态变化: ${value.data}")
        // The reset comes before the loading check, so the old stream stops as soon as a new
        // request starts.
        fragment.getCurrentPlayer()?.reset()
        if (value.isLoading) {
            return
        }
        // An error is toasted but does not return, so the data checks below still run; a failure
        // with no data also shows the no-record message.
        value.exception?.let {
            ToastUtils.show(it.errorMsg)
        }
        when {
            value.data == null -> {
                // 没有录像
                fragment.getCurrentPlayer()?.btnBackToLive?.visible()
                fragment.getCurrentPlayer()?.showMessage(fragment.getString(R.string.osi_player_message_no_record), false)
                return
            }
            
            // Playback starts only when the fragment reports floating-window support; otherwise
            // the player shows its unsupported state.
            !fragment.isFloatingWindowSupported() -> {
                fragment.getCurrentPlayer()?.showUnsupported()
            }
            
            else -> {
                // A malformed or absent key JSON gives null here, so playback still starts, with a
                // null key and IV.
                val data = try {
                    Gson().fromJson(value.data?.encryptKey, EncryptionData::class.java)
                } catch (e: Throwable) {
                    null
                }
                val key = data?.key
                val iv = data?.iv
                when (fragment.playModel.replayMode.value) {
                    ReplayMode.CLOUD -> {
                        var flv = value.data?.flv ?: return
                        val segment = "/review/"
                        // The first "/review/" segment becomes "/reviewLive/". For example, in
                        // "a/review/b.flv" the index is 1 and the tail starts at 9, giving
                        // "a/reviewLive/b.flv". Without the segment, the URL is used unchanged.
                        val index = flv.indexOf(startIndex = 0, string = segment)
                        if (index >= 0) {
                            val tailStart = index + segment.length
                            flv = "${flv.substring(0, index)}/reviewLive/${flv.substring(tailStart)}"
                        }
                        fragment.getCurrentPlayer()?.playReplay(
                            EvreVanBaseLivePlayer.SourceType.LIVE_PLAYBACK_CLOUD, flv, key, iv,
                            fragment.playbackStartTime,
                            fragment.playbackEndTime,
                            fragment.pendingSeekTime
                        )
                    }
                    
                    ReplayMode.SDCARD -> {
                        // A missing rtmp address ends emit without starting playback, just as a
                        // missing flv does above.
                        val rtmp = value.data?.rtmp ?: return
                        fragment.getCurrentPlayer()?.playReplay(
                            EvreVanBaseLivePlayer.SourceType.LIVE_PLAYBACK_LOCAL, rtmp, key, iv,
                            fragment.playbackStartTime,
                            fragment.playbackEndTime,
                            fragment.pendingSeekTime
                        )
                    }

                    // Transcribed files are not played on the live tab.
                    ReplayMode.Transcribe -> Unit
                }
            }
        }
    }
}
