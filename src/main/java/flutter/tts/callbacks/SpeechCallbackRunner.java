package flutter.tts.callbacks;

import com.tundralabs.fluttertts.FlutterTtsPlugin;

/**
 * Runs one speech-completion step, normally posted to another thread; mode picks which pending
 * result to finish.
 */
public final class SpeechCallbackRunner implements Runnable {
    public final int mode;

    public final FlutterTtsPlugin plugin;

    public SpeechCallbackRunner(FlutterTtsPlugin plugin, int mode) {
        this.mode = mode;

        this.plugin = plugin;
    }

    // Completes the pending result selected by mode with 1 and clears it.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final FlutterTtsPlugin plugin = this.plugin;
                if (plugin.d != null) plugin.d.success(1);
                // Cleared even when already null, so a second run never answers the same result
                // twice.
                plugin.d = null;
                return;
            }
            default: {
                final FlutterTtsPlugin plugin2 = this.plugin;
                if (plugin2.c != null) plugin2.c.success(1);
                // Same one-shot rule for the other pending result.
                plugin2.c = null;
            }
        }
    }
}
