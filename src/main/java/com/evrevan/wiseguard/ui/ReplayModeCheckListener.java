/*
 * Maps the checked replay-mode radio button to a ReplayMode, stores it in the fragment's play
 * model and then re-tints both replay-mode buttons through the fragment.
 */
package com.evrevan.wiseguard.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evrevan.wiseguard.R;
import com.evrevan.wiseguard.databinding.FragmentNewLiveBinding;
import com.evrevan.wiseguard.model.ReplayMode;

public final class ReplayModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final GuardNewLiveFragment fragment;

    public ReplayModeCheckListener(GuardNewLiveFragment guardNewLiveFragment) {
        this.fragment = guardNewLiveFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioButton radioButton;
        RadioButton radioButton2;
        GuardNewLiveFragment guardNewLiveFragment = this.fragment;
        // Starts as SDCARD, so any checked id other than the cloud button, including the SD
        // button, ends up as SDCARD.
        ReplayMode replayMode = ReplayMode.SDCARD;
        if (checkedId == R.id.rb_replay_mode_cloud) {
            replayMode = ReplayMode.CLOUD;
        } else if (checkedId == R.id.rb_replay_mode_sd) {
            replayMode = ReplayMode.SDCARD;
        }
        // Written on every check change, even when the chosen mode equals the current one.
        guardNewLiveFragment.getPlayModel().getReplayMode().setValue(replayMode);
        // Both buttons are re-tinted after every change, not only the newly checked one; when the
        // fragment binding is null each call receives null.
        FragmentNewLiveBinding fragmentNewLiveBinding = guardNewLiveFragment.binding;
        if (fragmentNewLiveBinding != null) {
            radioButton = fragmentNewLiveBinding.rbReplayModeCloud;
        } else {
            radioButton = null;
        }
        guardNewLiveFragment.tintRadioButton(radioButton);
        FragmentNewLiveBinding fragmentNewLiveBinding2 = guardNewLiveFragment.binding;
        if (fragmentNewLiveBinding2 != null) {
            radioButton2 = fragmentNewLiveBinding2.rbReplayModeSd;
        } else {
            radioButton2 = null;
        }
        guardNewLiveFragment.tintRadioButton(radioButton2);
    }
}
