/*
 * Dispatches clicks for the live fragment's player controls and for a calendar date picker, and
 * mode decides both the action and how target and payload are cast. Modes 0 to 3 expect a
 * GuardNewLiveFragment target and a FragmentNewLiveBinding payload, which the secondary
 * constructor takes with the payload first. Any other mode expects a LayoutCalenderViewBinding
 * target and a DatePickerBottomSheetFragment payload.
 */
package com.evrevan.wiseguard.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.visible
import com.evrevan.wiseguard.databinding.FragmentNewLiveBinding
import com.evrevan.wiseguard.databinding.LayoutCalenderViewBinding
import java.time.LocalDate
import kotlinx.coroutines.launch

class LiveViewClickListener(val mode: Int, val target: Any, val payload: Any) :
    View.OnClickListener {

    constructor(payload: FragmentNewLiveBinding, target: GuardNewLiveFragment, mode: Int) : this(
        mode,
        target,
        payload
    )

    /**
     * These getters cast on each access, so a target or payload of the wrong type for the mode
     * fails with a ClassCastException when the button is clicked.
     */
    private val fragment: GuardNewLiveFragment get() = target as GuardNewLiveFragment
    private val fragmentBinding: FragmentNewLiveBinding get() = payload as FragmentNewLiveBinding

    override fun onClick(v: View?) {
        when (mode) {

            0 -> {
                //播放
                val fragment = fragment
                // A pending selected time is sought first. Then, unless the button is already
                // selected, the loading view replaces the play button, and
                // showPlayButtonAfterDelay runs in the fragment's lifecycle scope so it is
                // cancelled with the fragment.
                fragment.selectedTimeMillis?.let { initialTimeMillis ->
                    fragment.seekToTime(initialTimeMillis)
                }
                val binding = fragmentBinding
                if (!binding.btnPlay.isSelected) {
                    // 显示加载中
                    binding.btnPlay.gone()
                    binding.flPlayLoading.visible()
                    fragment.lifecycleScope.launch {
                        showPlayButtonAfterDelay(binding)
                    }
                }
            }

            1 -> {
                //截图
                if (fragmentBinding.ivPlayerPicture.isEnabled) {
                    // The picture button is marked selected through the fragment's own binding
                    // before the capture request goes to playerStateListener.
                    fragment.binding?.ivPlayerPicture?.isSelected = true
                    fragment.playerStateListener.onCaptureFrameClicked()
                }
            }

            2 -> {
                //标签
                if (fragmentBinding.ivPlayerTag.isEnabled) {
                    fragment.showTagDialog()
                }
            }

            3 -> {
                //录像
                if (fragmentBinding.ivPlayerRecord.isEnabled) {
                    fragment.playerStateListener.onVideoRecordClicked()
                }
            }

            else -> {
                val itemBinding = target as LayoutCalenderViewBinding
                val selectedDate = itemBinding.yfCalendar.selectedCalendar

                val fragment = payload as DatePickerBottomSheetFragment
                // The calendar's year, month and day are passed as they are; LocalDate.of
                // throws if they do not form a valid date.
                fragment.viewModel.selectedDate.value =
                    LocalDate.of(selectedDate.year, selectedDate.month, selectedDate.day)
                // The date is written to the sheet's view model before the sheet is dismissed, so
                // observers of selectedDate receive it.
                fragment.dismiss()
            }

        }
    }

}
