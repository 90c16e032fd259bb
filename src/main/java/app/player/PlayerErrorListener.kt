package app.player

import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.visible
import com.evrevan.common.util.LogUtils
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.player.PlayerBaseView

import tv.danmaku.ijk.media.player.IMediaPlayer

private const val KEY = "PlayerBaseView"

/**
 * Handles end-of-stream and player errors for one PlayerBaseView, removing its pending hide
 * callback in both cases.
 */
class PlayerErrorListener(private val playerView: PlayerBaseView): IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
    override fun onCompletion(player: IMediaPlayer) {
        LogUtils.d(KEY, "---------onCompletion---------")
        // 防止滞留
        playerView.handler.removeCallbacks(playerView.hideRunnable)
    }

    override fun onError(player: IMediaPlayer, what: Int, extra: Int): Boolean {
        LogUtils.e(KEY, "---------onError: $what---------")
        // 防止滞留
        playerView.handler.removeCallbacks(playerView.hideRunnable)
        // 错误码为 -10000 时最多重试 2 次
        if (what == -10000 && playerView.retryCount < 2) {
            // 重试逻辑
            playerView.retryCount++
            // 延时5秒后重试
            playerView.handler.postDelayed(playerView.retryRunnable, 5000)
        } else {
            // Nothing is shown when binding is null.
            playerView.binding?.apply {
                llLoading.gone()
                ivUpgrading.gone()
                tvDeviceOfflineTime.gone()
                tvPlayerReason.gone()
                tvPlayerDetail.gone()
                tvPlayerTryAgain.text = playerView.context.getString(R.string.retry)
                tvPlayerTryAgain.visible()
                tvDeviceState.text = playerView.context.getString(R.string.connect_error)
                llDeviceState.visible()
                stateContainer.visible()
                ivPlay.gone()
            }
        }
        // Returning true marks the error as handled by this listener.
        return true
    }

}
