/*
 * Releases each MediaPlayer it is attached to as soon as playback completes.
 */
package com.evrevan.wiseguard.util;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
