/*
 * Routes UI callbacks of a GuardNewLiveFragment, and mode decides what an item click does. In mode
 * 0 an item click selects a device by position. In any other mode it looks up tagBeans at that
 * position and selects its tag type. A pull-to-refresh reloads the record list. The permission
 * result does the most work: once every requested permission is granted and the fragment's
 * livePlayer is playing, the stream moves into a draggable EasyWindow floating window, which
 * replaces any window already shown for the same player key.
 */
package com.evrevan.wiseguard.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.permission.base.IPermission
import com.hjq.window.EasyWindow
import com.hjq.window.EasyWindowManager
import com.hjq.window.draggable.MovingWindowDraggableRule
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.evrevan.evrevan_player.EvreVanBaseLivePlayer
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.player.KDBLivePlayer
import java.lang.ref.Reference

class GuardNewLiveFragmentListener(val fragment: GuardNewLiveFragment, val mode: Int) :
    OnItemClickListener, OnRefreshListener, OnPermissionCallback {

    /**
     * Outside mode 0 the position indexes tagBeans directly, so that list has to stay in step with
     * the adapter's items.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, selectedPosition: Int) {
        when (mode) {
            0 -> {
                fragment.selectDeviceIndex(selectedPosition)
            }

            1 -> {
                fragment.selectTag(fragment.tagBeans.get(selectedPosition).tagType)
            }

            else -> {
                fragment.selectTag(fragment.tagBeans.get(selectedPosition).tagType)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.requestRecordList()
    }

    override fun onResult(grantedPermissions: List<IPermission>, deniedPermissions: List<IPermission>) {
        // A denied permission, a detached fragment or an activity without an application ends the
        // handler before any floating window is made.
        if (deniedPermissions.isNotEmpty()) return

        val activity = fragment.activity ?: return
        val application = activity.application ?: return
        val player: KDBLivePlayer? = fragment.livePlayer

        // 仅在播放中（状态 2）时迁移到浮窗
        if (player == null || player.currentState != 2) return

        // The tag ties a window to this player's key, and the loop below closes any matching
        // window before the new one is added.
        val floatingWindowTag =
            "EvreVanBaseLivePlayer_FloatingWindowTag${player.key}"

        // 关闭同一播放器已存在的浮窗
        synchronized(EasyWindowManager::class.java) {
            // Entries are removed through the iterator while the registry is walked under a lock
            // on the manager class; cleared references and windows with other tags are skipped.
            val iterator = EasyWindowManager.getAllWindowInstance().iterator()
            while (iterator.hasNext()) {
                val reference = iterator.next() as Reference<*>? ?: continue
                val window = reference.get() as EasyWindow<*>? ?: continue
                if (floatingWindowTag != window.windowTag) continue
                iterator.remove()
                window.recycle()
            }
        }

        player.onClickUiToggle(null)

        // 清空容器子视图
        if (player.textureViewContainer.getChildCount() != 0) {
            player.textureViewContainer.removeAllViews()
        }

        try {
            // A new instance of the player's runtime class is built by reflection through its
            // Context constructor, using the application context rather than the activity. Any
            // failure here or in the steps after it is caught and only printed.
            val smallWindowPlayer: EvreVanBaseLivePlayer =
                player.javaClass.getConstructor(Context::class.java).newInstance(
                    application.applicationContext
                )

            // 复用 smallId
            smallWindowPlayer.setId(player.smallId)
            smallWindowPlayer.isSmallWindow = true

            // 容器 + 圆角背景
            val container = FrameLayout(application.applicationContext)
            container.setBackgroundResource(R.drawable.shape_solid_10dp_black_bg)
            container.setClipToOutline(true)

            val screenWidth: Int = CommonUtil.getScreenWidth(application)
            // The window is two thirds of the screen width at 16:9, so a 1080-pixel-wide screen
            // gives 720 by 405.
            val containerWidth: Float = screenWidth / 3f * 2f
            val containerHeight: Float = containerWidth / 16f * 9f

            container.addView(smallWindowPlayer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // The original is marked as playing in a small window before the floating window is
            // built and shown.
            player.setSmallWindowPlaying(true)

            val easyWindow = EasyWindow<EasyWindow<*>>(application)
            easyWindow.setWindowTag(floatingWindowTag)
            easyWindow.setContentView(container)
            easyWindow.setWindowDraggableRule(MovingWindowDraggableRule())

            // Both ratios are clamped to 0..1 and only place the window; they do not size it. On a
            // 1080 by 2340 display the top-left corner lands at 864, 702.
            val widthRatio = 0.8f
            val heightRatio = 0.3f
            val widthBound = Math.min(Math.max(widthRatio, 0f), 1f)
            val heightBound = Math.min(Math.max(heightRatio, 0f), 1f)
            easyWindow.setWindowSize(
                containerWidth.toInt(),
                containerHeight.toInt(),
            )

            // 按屏幕比例定位到左上角偏移处（51 = TOP | LEFT）
            val defaultDisplay = easyWindow.windowManager.defaultDisplay
            // Without a default display no location is set on the window.
            if (defaultDisplay != null) {
                val metrics = DisplayMetrics()
                defaultDisplay.getMetrics(metrics)
                easyWindow.setWindowLocation(
                    Gravity.TOP or Gravity.LEFT,
                    (metrics.widthPixels * widthBound).toInt(),
                    (metrics.heightPixels * heightBound).toInt(),
                )
            }

            easyWindow.show()

            // Playback parameters are cloned into the small player, which then gets its own
            // texture view and the original's video callbacks.
            player.cloneParams(player, smallWindowPlayer)
            smallWindowPlayer.setIsTouchWiget(false)
            smallWindowPlayer.addTextureView()
            smallWindowPlayer.onClickUiToggle(null)
            smallWindowPlayer.setVideoAllCallBack(player.videoAllCallBack)
            smallWindowPlayer.setSmallVideoTextureView()

            // 浮窗按钮的点击交给原播放器处理
            smallWindowPlayer.fullButton?.setOnClickListener { player.onFullReloadClicked() }
            smallWindowPlayer.errorActionButton?.setOnClickListener {
                player.onActionButtonClick()
            }

            // The original becomes the manager's last listener and the small player becomes its
            // current one, so player events now reach the floating view. Both players share one
            // state listener.
            player.gsyVideoManager.setLastListener(player)
            player.gsyVideoManager.setListener(smallWindowPlayer)
            smallWindowPlayer.stateListener = player.stateListener

            // Once the stream has moved, the original hides its cover image and tells the state
            // listener that the small window is shown.
            player.setViewShowState(player.coverImageView, View.GONE)
            player.stateListener?.onSmallWindowShown()

            // 隐藏原播放器的 warningView
            player.setViewShowState(player.warningView, View.GONE)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
