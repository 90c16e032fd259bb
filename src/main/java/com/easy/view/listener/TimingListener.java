package com.easy.view.listener;

/**
 * Told when a TimingTextView's countdown reaches zero.
 */
public interface TimingListener {
    /**
     * Called once, on the main thread, when the view shows "0s".
     */
    void onFinish();
}
