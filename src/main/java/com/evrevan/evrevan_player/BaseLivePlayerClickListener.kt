/*
 * Routes clicks on the live player's controls to player operations, with the operation picked by
 * an integer action code fixed when the listener is built. Code 0 toggles one overlay. When
 * speedMenuEnabled is off, that overlay is the settings dialog. When it is on, it is a speed popup
 * anchored to player.speedButton. The popup, its content view and the speed-to-icon map are
 * created on first use and kept on the player (speedPopupWindow, speedMenuContent, speedViews),
 * then refreshed through refreshSpeedMenu before each showing. Codes 1 to 5 drive the resolution
 * layout, and codes 6 to 9 forward to player actions or its StateListener.
 */
package com.evrevan.evrevan_player

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import kotlin.math.max

/**
 * One instance is attached per control, and the action code passed here decides which branch of
 * onClick that control runs.
 */
class BaseLivePlayerClickListener(
    private val player: EvreVanBaseLivePlayer,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // With the speed menu off, the button only opens or closes the settings dialog,
                // and any open speed popup is closed first so the two never show together.
                if (!player.speedMenuEnabled) {
                    val settingDialog = player.settingDialog
                    if (settingDialog != null && settingDialog.isShowing) {
                        settingDialog.dismiss()
                    } else {
                        player.speedPopupWindow?.dismiss()
                        player.showSettingDialog()
                    }
                } else {
                    // With the speed menu on, a click on an open popup closes it; otherwise the
                    // settings dialog is closed and the popup is built or shown.
                    val speedMenu = player.speedPopupWindow
                    if (speedMenu != null && speedMenu.isShowing) {
                        speedMenu.dismiss()
                    } else {
                        player.settingDialog?.dismiss()
                        if (!player.speedMenuEnabled) {
                            player.showSettingDialog()
                        } else {
                            val anchorView = player.speedButton
                            // Nothing opens if the speed button is detached or hidden, because the
                            // popup is anchored to it and sized from its width and height.
                            if (anchorView != null && anchorView.isAttachedToWindow && anchorView.isShown) {
                                // Build the speed menu popup once
                                if (player.speedPopupWindow == null || player.speedMenuContent == null) {
                                    val contentView = LayoutInflater
                                        .from(anchorView.context)
                                        .inflate(R.layout.evrevan_speed_menu_layout, null) as ViewGroup
                                    player.speedViews.clear()
                                    val dpPadding = 16
                                    val scale = anchorView.context.resources.displayMetrics.density
                                    // Converts 16 dp to pixels, rounding to nearest; for example a
                                    // density of 2.75 gives 16 * 2.75 + 0.5 = 44.5, which becomes
                                    // 44.
                                    val iconPadding = (dpPadding * scale + 0.5f).toInt()
                                    // Each icon is square, sized from the anchor's larger side
                                    // less the padding; an anchor of 120 x 96 px with 44 px
                                    // padding gives 76 px icons.
                                    val iconSideLength =
                                        max(anchorView.width, anchorView.height) - iconPadding
                                    // A speed whose view id is not found in the inflated layout is
                                    // skipped and gets no entry in speedViews.
                                    EvreVanBaseLivePlayer.Speed.speedList().forEach { speed ->
                                        contentView.findViewById<ImageView>(speed.viewId())
                                            ?.let { imageView ->
                                                imageView.layoutParams.apply {
                                                    width = iconSideLength
                                                    height = iconSideLength
                                                }
                                                imageView.setOnClickListener(
                                                    SpeedClickListener(player, speed, 0)
                                                )
                                                player.speedViews[speed] = imageView
                                            }
                                    }
                                    player.speedMenuContent = contentView
                                    // The popup is focusable and as wide as the anchor. Outside
                                    // touches dismiss it, and turning clipping off lets it be
                                    // placed past the screen edges.
                                    player.speedPopupWindow = PopupWindow(
                                        contentView,
                                        anchorView.width,
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        true
                                    ).apply {
                                        isOutsideTouchable = true
                                        isClippingEnabled = false
                                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                    }
                                }
                                // The menu is refreshed on every opening, not only after it is
                                // built, so its state follows the player's current speed.
                                player.refreshSpeedMenu()
                                val popupWindow = player.speedPopupWindow
                                if (popupWindow != null && !popupWindow.isShowing) {
                                    player.speedMenuContent?.let { contentView ->
                                        contentView.measure(
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                                        val contentWidth = contentView.measuredWidth
                                        val contentHeight = contentView.measuredHeight
                                        contentView.layout(0, 0, contentWidth, contentHeight)
                                        // The horizontal offset centers the content on the anchor;
                                        // an anchor of 120 px with content of 100 px gives 10. If
                                        // the content measures zero width, the offset is 0.
                                        val xOff = contentWidth.takeIf {
                                            it > 0
                                        }?.let { width ->
                                            ((anchorView.width - width) * 0.5f).toInt()
                                        }?:0
                                        // Center the last speed item vertically on the anchor
                                        val yCenter = player.speedViews[EvreVanBaseLivePlayer.Speed.speedList().last()]
                                            ?.let { last ->
                                                last.top + last.height * 0.5f
                                            }?:contentHeight * 0.5f
                                        // showAsDropDown puts the popup's top at the anchor's
                                        // bottom. With an anchor 100 px high and yCenter 250, yOff
                                        // = -50 - 250 = -300, which puts content point 250 at the
                                        // anchor's vertical center.
                                        val yOff = (-anchorView.height * 0.5f - yCenter).toInt()
                                        popupWindow.showAsDropDown(anchorView, xOff, yOff)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The resolution menu is prepared before its layout is made visible.
            1 -> {
                player.prepareResolutionMenu()
                player.setViewShowState(player.resolutionLayout, View.VISIBLE)
            }
            2 -> {
                player.setViewShowState(player.resolutionLayout, View.GONE)
                // Cancel hides the layout and reports it with a null argument.
                player.onResolutionCancel(null)
            }
            // Codes 3, 4 and 5 hide the layout before switching to SD, HD or QHD.
            3 -> {
                player.setViewShowState(player.resolutionLayout, View.GONE)
                player.switchResolution(EvreVanBaseLivePlayer.Resolution.SD)
            }
            4 -> {
                player.setViewShowState(player.resolutionLayout, View.GONE)
                player.switchResolution(EvreVanBaseLivePlayer.Resolution.HD)
            }
            5 -> {
                player.setViewShowState(player.resolutionLayout, View.GONE)
                player.switchResolution(EvreVanBaseLivePlayer.Resolution.QHD)
            }
            6 -> {
                // Code 6 and any unknown code both end up in onActionButtonClick.
                player.onActionButtonClick()
            }
            // Codes 7 and 8 both hide the controls first and differ only in the flag passed to
            // onSwitchClick.
            7 -> {
                player.hideControlViews()
                player.stateListener?.onSwitchClick(false)
            }
            8 -> {
                player.hideControlViews()
                player.stateListener?.onSwitchClick(true)
            }
            9 -> {
                // Only the listener is notified, and nothing happens when no listener is set.
                player.stateListener?.onClickAction()
            }
            else -> {
                player.onActionButtonClick()
            }
        }
    }
}
