package com.evrevan.common.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The video surface of the players; the decoder's log level is set once for every instance.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * Native log level handed to the decoder (ffmpeg's scale: 16 prints errors only).
     */
    public static int LOG_LEVEL = 32;

    /**
     * Same path as inflation, with no attributes.
     */
    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
