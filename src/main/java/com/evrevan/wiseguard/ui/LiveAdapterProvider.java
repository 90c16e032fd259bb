package com.evrevan.wiseguard.ui;

import com.evrevan.wiseguard.adapter.DevicePicAdapter;
import com.evrevan.wiseguard.adapter.EventTypeAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Lazy adapter factory for the live fragment; adapterType 0 gives devices, 1 gives events, 2 and
 * any other value give an EventTypeAdapter built from tagBeans.
 */
public final class LiveAdapterProvider implements Function0 {
    public final int               adapterType;
    public final GuardNewLiveFragment fragment;

    public LiveAdapterProvider(GuardNewLiveFragment guardNewLiveFragment, int i) {
        this.adapterType = i;
        this.fragment = guardNewLiveFragment;
    }

    @Override
    public final Object invoke() {
        GuardNewLiveFragment guardNewLiveFragment = this.fragment;
        switch (this.adapterType) {
            case 0:
                int defaultIndex = GuardNewLiveFragment.DEFAULT_INDEX;
                // The adapter gets the fragment's own list, so later changes to that list show up
                // after a notify on the adapter.
                return new DevicePicAdapter(guardNewLiveFragment.deviceList, false);
            case 1:
                int defaultIndex2 = GuardNewLiveFragment.DEFAULT_INDEX;
                return new EventsAdapter(guardNewLiveFragment.recordBeans, false);
            case 2:
                int defaultIndex3 = GuardNewLiveFragment.DEFAULT_INDEX;
                return new EventTypeAdapter(0, guardNewLiveFragment.tagBeans);
            default:
                int defaultIndex4 = GuardNewLiveFragment.DEFAULT_INDEX;
                // Differs from case 2 only in the first argument, 1 here and 0 there.
                return new EventTypeAdapter(1, guardNewLiveFragment.tagBeans);
        }
    }
}
