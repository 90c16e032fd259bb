/*
 * Resizes the event-detail bottom sheet to match the live fragment's event list container plus
 * 56dp, then shows the fragment's event detail dialog. It reads the fragment's binding and dialog
 * fields only when run, so either may be null by then.
 */
package com.evrevan.wiseguard.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.evrevan.common.util.DPUtilKt;
import com.evrevan.wiseguard.databinding.FragmentNewLiveBinding;
import com.evrevan.wiseguard.databinding.LayoutGuardEventDetailBottomSheetBinding;

public final class BottomSheetResizeTask implements Runnable {
    public final LayoutGuardEventDetailBottomSheetBinding binding;
    public final GuardNewLiveFragment fragment;

    public BottomSheetResizeTask(LayoutGuardEventDetailBottomSheetBinding layoutGuardEventDetailBottomSheetBinding, GuardNewLiveFragment guardNewLiveFragment) {
        this.binding = layoutGuardEventDetailBottomSheetBinding;
        this.fragment = guardNewLiveFragment;
    }

    @Override
    public final void run() {
        View eventListContainer;
        int height;
        LayoutGuardEventDetailBottomSheetBinding layoutGuardEventDetailBottomSheetBinding = this.binding;
        GuardNewLiveFragment guardNewLiveFragment = this.fragment;
        // Stays 0 when the fragment binding or the container is missing, or the container has no
        // measured height yet, so the sheet falls back to just 56dp.
        int eventListHeight = 0;
        View root = layoutGuardEventDetailBottomSheetBinding.getRoot();
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        FragmentNewLiveBinding fragmentNewLiveBinding = guardNewLiveFragment.binding;
        if (fragmentNewLiveBinding != null && (eventListContainer = fragmentNewLiveBinding.flRvGuardEvent) != null && (height = eventListContainer.getHeight()) != 0) {
            eventListHeight = height;
        }
        // Example: a 900px container on a density-3 screen gives 900 + 168 = 1068px; the height is
        // set before the dialog is shown below.
        layoutParams.height = eventListHeight + DPUtilKt.dp2px(guardNewLiveFragment.requireContext(), 56.0f);
        Dialog dialog = guardNewLiveFragment.eventDetailDialog;
        if (dialog != null) {
            dialog.show();
        }
    }
}
