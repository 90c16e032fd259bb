/*
 * Recomputes where a dragged view should sit after the window or view changes, for example after a
 * rotation. run refreshes the rule's window and view measurements, derives a default spot near the
 * bottom-right, replaces it with any position the rule holds for the current orientation, and
 * moves the view there.
 */
package com.evrevan.wiseguard.floatingWindow;

import android.content.res.Configuration;
import android.view.View;

public final class DragPositionTask implements Runnable {
    public final CustomDraggableRule rule;
    public final View view;
    /**
     * Extra gap kept between the view's bottom edge and the bottom of the screen in the default
     * position.
     */
    public final int offset;

    public DragPositionTask(CustomDraggableRule customDraggableRule, View view, int i) {
        this.rule = customDraggableRule;
        this.view = view;
        this.offset = i;
    }

    @Override
    public final void run() {
        CustomDraggableRule rule = this.rule;
        // Must run before the sizes below are read, so screenWidth, screenHeight and the view
        // width reflect the current configuration.
        rule.refreshWindowInfo();
        rule.refreshViewInfo();
        View view = this.view;
        int orientation = view.getResources().getConfiguration().orientation;
        // Default x hugs the right edge, clamped at 0; for example, screenWidth 1080,
        // horizontalOffset 0 and view width 200 give 880.
        float x = Math.max(rule.screenWidth + rule.horizontalOffset - rule.getViewWidth(), 0);
        // Default y leaves offset above the bottom; screenHeight 2000, view height 150 and offset
        // 100 give 1750, and anything negative becomes 0.
        float y = Math.max(rule.screenHeight - view.getHeight() - offset, 0);
        // A position saved for the current orientation (2 = landscape, 1 = portrait) wins over the default.
        CustomDraggableRule.Position position;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE && (position = rule.landscapePosition) != null) {
            x = position.x;
            y = position.y;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            CustomDraggableRule.Position portraitPosition = rule.portraitPosition;
            if (portraitPosition != null) {
                x = portraitPosition.x;
                y = portraitPosition.y;
            }
        }
        rule.updateLocation(x, y);
        // Posted so the coordinate callback runs on a later pass of the view's message queue,
        // after updateLocation has taken effect.
        view.post(rule::onScreenRotateInfluenceCoordinateChange);
    }
}
