/*
 * Handles callbacks from the live-guard screen's lists, switches and observers. The integer case
 * decides what the untyped input is cast to and which action runs. Case 0 takes loaded tags, case
 * 1 a toggled device control, and case 2 a record whose event details are shown in a new bottom
 * sheet. Cases 3 and 4 seek playback to a record's time span or to its event time. Device controls
 * go through the fragment's playModel, which reads current values from its propertyState before
 * sending a command or setting a property. The sheet built in case 2 wires itself back to this
 * class with case 4 and to GuardLiveClickHandler with case 7.
 */
package com.evrevan.wiseguard.ui

import android.util.Log
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.drake.brv.BindingAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.visible
import com.evrevan.common.player.DismissListener
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.GuardRecordBean
import com.evrevan.wiseguard.databinding.LayoutGuardEventDetailBottomSheetBinding

class GuardLiveEventHandler(
    val `fragment`: com.evrevan.wiseguard.ui.GuardNewLiveFragment,
    val `case`: Int
) : Function1<Any?, Unit> {
  public override fun invoke(input: Any?): Unit {
    when(this.`case`) {
      0 -> {
        // The cast throws if any other type is passed, so each case number must match the source
        // that invokes it.
        val it = input as com.evrevan.wiseguard.ext.DataUiState<*>
        fragment.allTagBeans.clear()
        // Null data leaves the tag list empty, because it was cleared just before.
        fragment.allTagBeans.addAll(it.data as List<com.evrevan.wiseguard.bean.TagBean>? ?: emptyList())
        fragment.eventsAdapter.models = fragment.recordBeans
        fragment.refreshTagList()
      }
      1 -> {
        val wrapper = input as CheckedWrapper<*>
        val currentDevice = fragment.selectedDevice ?: return
        when(wrapper.item.identifier) {
          "LightControl" -> {
            // A checked switch sends "0" and an unchecked one sends "1". The same value is also
            // written to the T_LightStatus property.
            val value = if (wrapper.isChecked) "0" else "1"
            fragment.playModel.sendDeviceCommand(currentDevice.deviceNo, currentDevice.deviceId, currentDevice.productKey, wrapper.item.identifier, mapOf("enable" to value, "span" to "0"))
            fragment.playModel.setDeviceProperty(currentDevice.deviceNo, currentDevice.deviceId, currentDevice.productKey, "T_LightStatus", value, false)
          }
          "AlarmControl" -> {
            val currentAudio = fragment.playModel.propertyState.value.data?.get("SoundAlarm")
            // Action is 0 when checked and 1 otherwise. Audio comes from the SoundAlarm property,
            // and 0 is sent if that property is missing or not an integer.
            fragment.playModel.sendDeviceCommand(currentDevice.deviceNo, currentDevice.deviceId, currentDevice.productKey, wrapper.item.identifier, mapOf("action" to (if (wrapper.isChecked) 0 else 1), "span" to 60, "audio" to (currentAudio?.toString()?.toIntOrNull() ?: 0)))
          }
          "ImageFlipState" -> {
            val currentMirror = fragment.playModel.propertyState.value.data?.get("ImageFlipState")
            // horizontal mirror: swaps 0<->2 and 1<->3
            val nextValue: String? = when(currentMirror) {
              "0" -> "2"
              "1" -> "3"
              "2" -> "0"
              "3" -> "1"
              else -> null
            }
            if (nextValue != null) {
              fragment.playModel.setDeviceProperty(currentDevice.deviceNo, currentDevice.deviceId, currentDevice.productKey, "ImageFlipState", nextValue, true)
            }
          }
          "ImageFlipState-Vertical" -> {
            val currentFlip = fragment.playModel.propertyState.value.data?.get("ImageFlipState")
            // vertical flip: swaps 0<->1 and 2<->3
            val nextValue: String? = when(currentFlip) {
              "0" -> "1"
              "1" -> "0"
              "2" -> "3"
              "3" -> "2"
              else -> null
            }
            // Together with the horizontal toggle, both flips act on the one property: "0" goes to
            // "2" and then to "3". An unknown or missing value is left untouched.
            if (nextValue != null) {
              fragment.playModel.setDeviceProperty(currentDevice.deviceNo, currentDevice.deviceId, currentDevice.productKey, "ImageFlipState", nextValue, true)
            }
          }
          "PTZCalibrate" -> {
            val player = fragment.currentPlayer
            val controller = player?.ptzController ?: return
            val mediaPlayer = controller.mediaPlayer ?: return
            val sourceType = controller.activePlayer?.currentType
            // Calibration is sent only while the active player shows a live source.
            if (sourceType != com.evrevan.evrevan_player.EvreVanBaseLivePlayer.SourceType.LIVE) return
            // Any exception from building or sending the message is logged under FeaturePTZ and
            // does not propagate.
            kotlin.runCatching {
              val json = org.json.JSONObject()
              json.put("identifier", "PTZCalibrate")
              json.put("method", "thing.service.PTZCalibrate")
              val params = org.json.JSONObject()
              params.put("direction", 0)
              json.put("params", params)
              val message = json.toString()
              // The length passed is the UTF-8 byte count, not the string's character count.
              val bytes = message.toByteArray(kotlin.text.Charsets.UTF_8)
              val len = bytes.size
              mediaPlayer.sendControlMessages(64, len, bytes)
            }.onFailure { e ->
              Log.e("FeaturePTZ", "[calibratePTZ] failed", e)
            }
          }
        }
      }
      2 -> {
        val record = input as GuardRecordBean
        // Records with no tag extension models open no sheet.
        if (record.tagNameExtendModels.isEmpty()) return
        val orgId = fragment.currentOrgId
        val shopId = fragment.currentShopId
        // The old dialog's dismiss listener is cleared first, so dismissing it here does not run
        // that listener.
        fragment.eventDetailDialog?.setOnDismissListener(null)
        fragment.eventDetailDialog?.dismiss()
        fragment.eventDetailDialog = null
        fragment.eventDetailBinding = null
        val binding = fragment.layoutInflater.let(LayoutGuardEventDetailBottomSheetBinding::inflate)
        binding.rvEventList.layoutManager = LinearLayoutManager(fragment.requireContext())
        binding.rvEventList.adapter = fragment.eventDetailAdapterLazy.value
        fragment.eventDetailAdapterLazy.value.itemClickListener = GuardLiveEventHandler(fragment, 4)
        binding.ivClose.setOnClickListener(GuardLiveClickHandler(fragment, 7))
        fragment.eventDetailBinding = binding
        // The lazy adapter is shared by every sheet, so its old models are cleared and the loading
        // bar is shown before the fetch at the end starts.
        fragment.eventDetailAdapterLazy.value.models = emptyList<GuardRecordBean>()
        fragment.eventDetailBinding?.let { detailBinding ->
          detailBinding.pbLoading.visible()
          detailBinding.rvEventList.gone()
          detailBinding.tvEmpty.gone()
        }
        val dialog = BottomSheetDialog(fragment.requireContext(), R.style.WiseGuard_BottomSheetDialog_Guard)
        dialog.setContentView(binding.root)
        dialog.setOnDismissListener(DismissListener(2, fragment))
        dialog.window?.let { window ->
          // no dimming behind the sheet
          window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
          window.setDimAmount(0.0f)
        }
        fragment.eventDetailDialog = dialog
        // Resizing is posted to the record list so it runs later on the main thread rather than
        // inside this callback. It is skipped if viewBinding is null.
        fragment.viewBinding?.rvGuardRecord?.post(BottomSheetResizeTask(binding, fragment))
        fragment.playModel.fetchGuardEventDetails(shopId, orgId, record.pStartTime, record.pEndTime)
      }
      3 -> {
        val record = input as GuardRecordBean
        // Passing true with an end time seeks to a span. Case 4 seeks to a single event time with
        // false and no end.
        fragment.seekToTime(record.pStartTime, true, record.pEndTime)
      }
      4 -> {
        val record = input as GuardRecordBean
        fragment.seekToTime(record.eventTime, false, null)
      }
      else -> {
        // Any case other than 0–4 lands here, and playback resumes only outside live mode.
        if (!fragment.isLiveMode) {
          fragment.resumePlayback()
        }
      }
    }
  }
}
