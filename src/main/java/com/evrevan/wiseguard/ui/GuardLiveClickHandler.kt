/*
 * Dispatches clicks from the live-guard screen to one of several actions chosen by the integer
 * given at construction, so one listener class serves many buttons. Each branch reads or writes
 * state held on GuardNewLiveFragment: it creates the tag dialog, scrolls the timeline, pushes
 * routes onto the Flutter engine cached under "main", toggles mute, opens a date picker, or stops
 * the live player and then starts MultiPlayerActivity. Any case outside 0–6 falls to the last
 * branch, which dismisses the event detail dialog. GuardLiveEventHandler wires that dialog's close
 * button with case 7.
 */
package com.evrevan.wiseguard.ui

import android.content.Intent
import android.view.View

import androidx.core.os.bundleOf

import com.evrevan.common.ui.BottomDialogCustom
import com.evrevan.wiseguard.MultiPlayerActivity
import com.evrevan.wiseguard.R

class GuardLiveClickHandler(
    val `fragment`: com.evrevan.wiseguard.ui.GuardNewLiveFragment,
    val `case`: Int
) : View.OnClickListener {
  public override fun onClick(view: View): Unit {
    when(this.`case`) {
      0 -> {
        // The dialog is built on the first click and kept on the fragment, so later clicks show
        // the same instance.
        if (fragment.tagDialog == null) {
          fragment.tagDialog = BottomDialogCustom(fragment.requireContext(), fragment.getString(R.string.live_tag_dialog_title), fragment.eventTypeAdapterDetail)
        }
        fragment.tagDialog?.dialog?.show()
      }
      1 -> {
        val currentTime = fragment.currentTime
        if (currentTime != 0L) {
          fragment.scrollToTime(currentTime)
        }
      }
      2 -> {
        val device = fragment.selectedDevice ?: return
        // Returns silently if no engine is cached under "main" or the engine has no navigation
        // channel.
        val navigator = io.flutter.embedding.engine.FlutterEngineCache.getInstance().get("main")?.navigationChannel ?: return
        navigator.channel.invokeMethod("pushRoute", "/index/device/settings?deviceId=${device.deviceId}&deviceNo=${device.deviceNo}&roleType=10", null)
      }
      3 -> {
        val player = fragment.currentPlayer ?: return
        player.setMuted(!player.isMuted)
      }
      4 -> {
        val device = fragment.selectedDevice ?: return
        // All three identifiers go into the picker's arguments, so if any is null the click does
        // nothing.
        if (device.deviceNo != null && device.deviceId != null && device.productKey != null) {
          val datePicker = DatePickerBottomSheetFragment()
          datePicker.arguments = bundleOf("deviceNo" to device.deviceNo, "deviceId" to device.deviceId, "productKey" to device.productKey)
          datePicker.show(fragment.childFragmentManager, "DatePickerBottomSheetFragment")
        }
      }
      5 -> {
        val navigator = io.flutter.embedding.engine.FlutterEngineCache.getInstance().get("main")?.navigationChannel
        navigator?.channel?.invokeMethod("pushRoute", "/index/kaitongWeb", null)
      }
      6 -> {
        val player = fragment.livePlayer
        if (player != null) {
          // The stream is stopped and the state listener is told playback ended before the
          // multi-player screen opens.
          player.stopPlay()
          player.stateListener?.onPlayStateChanged(false)
        }
        // Skipped when the fragment has no context, such as after it is detached.
        fragment.context?.let { ctx ->
          val intent = Intent(ctx, MultiPlayerActivity::class.java)
          intent.putExtra("bundle", bundleOf("devices" to fragment.deviceList, "hostingId" to fragment.hostingId, "shopCode" to fragment.currentOrgId, "shopId" to fragment.currentShopId))
          fragment.startActivity(intent)
        }
      }
      else -> {
        fragment.eventDetailDialog?.dismiss()
      }
    }
  }
}
