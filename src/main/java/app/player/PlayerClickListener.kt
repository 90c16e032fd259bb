package app.player

import android.app.Dialog
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import com.easy.view.dialog.EasyDialog
import com.easy.view.utils.EasyUtils
import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.visible
import com.evrevan.common.util.LogUtils
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.player.PlayerBaseView
import com.evrevan.wiseguard.player.PlayerBaseView.PlayerType

private const val KEY = "PlayerBaseView"

/**
 * Action 0 forwards the click to playerView, 1 toggles play and pause, 2 shows the device-share
 * dialog, and any other value does nothing.
 */
class PlayerClickListener(private val playerView: PlayerBaseView, private val action: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                playerView.callOnClick()
            }

            1 -> {
                // 检测播放数据源
                if (playerView.videoView?.isPlaying == true) {
                    val playerType = playerView.playerType
                    LogUtils.d(KEY,"---------onPlayClick---------pause---${playerType}")
                    playerView.videoView?.apply {
                        // 暂停后停止播放
                        pause()
                        // 防止滞留
                        val isStop = playerType != PlayerType.NORMAL
                        // Only LOCAL and CLOUD keep a resume position, defaulting to 0 when
                        // playbackPosition is null; other types clear it.
                        if (playerType == PlayerType.LOCAL || playerType == PlayerType.CLOUD) {
                            playerView.savedPosition = playerView.playbackPosition ?: 0
                        } else {
                            playerView.savedPosition = null
                        }
                        // 防止滞留
                        if (isStop) {
                            playerView.handler.removeCallbacks(playerView.hideRunnable)
                            playerView.handler.removeCallbacks(playerView.retryRunnable)
                            // 关闭播放源
                            if (isPlaying) {
                                stopPlay()
                            }
                        }
                        playerView.binding?.apply {
                            ivPlay.isSelected = true
                            ivPlay.visible()
                            stateContainer.gone()
                        }
                    }
                } else if (playerView.playerType == PlayerType.NORMAL) {
                    playerView.videoView?.apply {
                        start()
                    }
                }
            }

            2 -> {
                val tip = playerView.context.getString(R.string.device_share)
                // Declared before the builder so the confirm listener can dismiss the dialog once
                // it is assigned.
                var dialog: Dialog? = null
                EasyDialog.Builder(playerView.context).apply {
                    setLayoutResId(R.layout.easy_dialog_error)
                    setCancelable(true)
                    // Dialog width is 310 converted by EasyUtils.a for this context.
                    setWidth(EasyUtils.a(playerView.context, 310f))
                    setHeight(WRAP_CONTENT)
                    // 设置 子View 的文本和点击事件
                    setText(R.id.tv_content, tip)
                    setOnClickListener(R.id.bt_confirm, View.OnClickListener { dialog?.dismiss() })
                    dialog = create().apply { show() }
                }
            }

            else -> {
            }
        }
    }
}
