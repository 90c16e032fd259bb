package app.player

import android.view.View

import androidx.core.view.children

import com.evrevan.common.util.LogUtils
import com.evrevan.wiseguard.player.PlayerBaseView

private const val KEY = "PlayerBaseView"

/**
 * Action 0 only logs; any other action caches the view's current children into childViews.
 */
class PlayerPrepareRunnable(private val playerView: PlayerBaseView, private val action: Int): Runnable {

    override fun run() {
        when(action) {
            0 -> {
                LogUtils.d(KEY, "---------mapChildren---------")
            }
            else -> {
                // 缓存子视图
                playerView.childViews = playerView.children.filterIsInstance<View>().toList()

            }
        }
    }
}
