package flutter.tts.callbacks;

import android.media.AudioManager;

import com.tundralabs.fluttertts.FlutterTtsPlugin;

/**
 * Registered for audio focus changes, but the handler does nothing with them.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    // Focus changes are ignored.
    @Override
    public final void onAudioFocusChange(int focusChange) {
        int i = FlutterTtsPlugin.C;
    }
}
