/*
 * Toggles the PTZ control panel on the live screen. Case 0 flips the selected state of
 * flPlayerPtz: turning it on gives it a white background and shows clPtz, and turning it off
 * clears both. Any other case always closes the panel.
 */
package com.evrevan.wiseguard.ui

import android.graphics.Color
import android.view.View

import com.evrevan.common.ext.view.gone
import com.evrevan.common.ext.view.visible
import com.evrevan.wiseguard.databinding.FragmentNewLiveBinding

class PtzButtonClickListener(
    val binding: FragmentNewLiveBinding,
    val `case`: Int
) : View.OnClickListener {
  public override fun onClick(view: View): Unit {
    when(this.`case`) {
      0 -> {
        // Clicks are ignored while ivPlayerPtz is disabled.
        if (!binding.ivPlayerPtz.isEnabled) return
        val selected = binding.flPlayerPtz.isSelected
        binding.flPlayerPtz.isSelected = !selected
        if (!selected) {
          binding.flPlayerPtz.setBackgroundColor(Color.WHITE)
          binding.clPtz.visible()
        } else {
          binding.flPlayerPtz.background = null
          binding.clPtz.gone()
        }
      }
      else -> {
        binding.flPlayerPtz.isSelected = false
        binding.flPlayerPtz.background = null
        binding.clPtz.gone()
      }
    }
  }
}
