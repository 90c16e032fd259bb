/*
 * Shows a seconds countdown driven by a main-looper handler. startTiming sets remaining to
 * seconds, shows it and posts tick. Each tick lowers remaining by one and either reposts itself a
 * second later or, at zero or below, shows "0s" and calls the listener. With 3 seconds the text
 * goes 3s, 2s, 1s, 0s over three seconds.
 */
package com.easy.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.easy.view.listener.TimingListener;

/**
 * A text view that counts down whole seconds ("3s", "2s", "1s") once started, then tells its
 * listener.
 */
public class TimingTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimingListener listener;
    /**
     * Seconds the countdown runs for.
     */
    private int seconds = 3;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                setText("0s");
                if (listener != null) listener.onFinish();
                return;
            }
            setText(remaining + "s");
            handler.postDelayed(this, 1000);
        }
    };

    public TimingTextView(Context context) {
        super(context);
    }

    public TimingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(TimingListener listener) {
        this.listener = listener;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    /**
     * Starts the countdown again from the full number of seconds.
     */
    public void startTiming() {
        // Drops any pending tick first, so a restart never leaves two chains running that would
        // count down twice a second.
        handler.removeCallbacks(tick);
        remaining = seconds;
        setText(remaining + "s");
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain on detach; the listener is not called then.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
