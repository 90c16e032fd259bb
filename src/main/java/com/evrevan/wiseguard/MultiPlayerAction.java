package com.evrevan.wiseguard;

import com.evrevan.common.util.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred callback that selects the player at a fixed index when invoked.
 */
public final class MultiPlayerAction implements Function0 {
    public final int index;

    public final MultiPlayerActivity activity;

    public MultiPlayerAction(int i, MultiPlayerActivity multiPlayerActivity) {
        this.index = i;
        this.activity = multiPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MultiPlayerActivity.Companion companion = MultiPlayerActivity.Companion;
        LogUtils.instance.getClass();
        // The index is captured when the action is created, not when it runs.
        this.activity.selectPlayer(this.index);
        return Unit.INSTANCE;
    }
}
