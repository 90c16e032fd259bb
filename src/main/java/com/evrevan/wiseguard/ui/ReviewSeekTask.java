/*
 * Runs one of two deferred fragment actions chosen by an int code: code 0 reapplies the theme
 * colour, and any other code seeks the review timeline. The seek reads the play model's paged
 * review files and the fragment's selected time, and scrolls only when no file covers that time
 * but one starts shortly after it.
 */
package com.evrevan.wiseguard.ui;

import com.evrevan.common.mvvm.PagingState;
import com.evrevan.wiseguard.bean.ReviewFile;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReviewSeekTask implements Runnable {
    public final int               action;
    public final GuardNewLiveFragment fragment;

    public ReviewSeekTask(GuardNewLiveFragment guardNewLiveFragment, int i) {
        this.action = i;
        this.fragment = guardNewLiveFragment;
    }

    @Override
    public final void run() {
        GuardNewLiveFragment guardNewLiveFragment = this.fragment;
        switch (this.action) {
            case 0:
                guardNewLiveFragment.applyThemeColor();
                return;
            default:
                PagingState pagingState = guardNewLiveFragment.getPlayModel().getReviewFiles().getValue();
                ReviewFile match = null;
                List<ReviewFile> files = pagingState != null ? pagingState.getData() : null;
                // Nothing happens when there is no paging state, no data, an empty list or no
                // selected time.
                if (files != null && !files.isEmpty()) {
                    Long selectedTime = guardNewLiveFragment.selectedTimeMillis;
                    if (selectedTime != null) {
                        long time = selectedTime.longValue();
                        Iterator<ReviewFile> it = files.iterator();
                        ReviewFile next;
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            ReviewFile reviewFile = next;
                            // Both ends are inclusive, so a time equal to a file's start or end
                            // counts as covered; the first such file in list order ends the scan.
                            if (reviewFile.getStartTime() <= time && time <= reviewFile.getEndTime()) {
                                break;
                            }
                        }
                        // No file covers the selected time: seek to the last file starting within five minutes after it
                        if (next == null) {
                            ListIterator<ReviewFile> listIterator = files.listIterator(files.size());
                            while (listIterator.hasPrevious()) {
                                ReviewFile previous = listIterator.previous();
                                // Files starting before the selected time give a negative offset
                                // and are skipped; for example, time 10:00:00 with files at 10:02
                                // and 10:04 gives offsets 120000 and 240000, and the backward scan
                                // takes 10:04 first.
                                long startOffset = previous.getStartTime() - time;
                                if (300000 >= startOffset && startOffset >= 0) {
                                    match = previous;
                                    break;
                                }
                            }
                            ReviewFile nearest = match;
                            if (nearest != null) {
                                guardNewLiveFragment.scrollToTime(nearest.getStartTime());
                                return;
                            }
                            return;
                        }
                        // A file covering the time leaves next non-null, and the task returns
                        // without scrolling.
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
