package flutter.tts.callbacks;

import com.tundralabs.fluttertts.FlutterTtsPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Defers a method call to the plugin's F so it can run on whichever thread this runnable is posted
 * to.
 */
public final class MethodInvocationRunner implements Runnable {
    public final int mode;

    public final FlutterTtsPlugin plugin;

    public final MethodCall call;

    public final MethodChannel.Result result;

    public MethodInvocationRunner(FlutterTtsPlugin plugin, MethodCall call, MethodChannel.Result result, int mode) {
        this.mode = mode;

        this.plugin = plugin;
        this.call = call;
        this.result = result;
    }

    @Override
    public final void run() {
        MethodChannel.Result result = this.result;
        MethodCall call = this.call;
        FlutterTtsPlugin plugin = this.plugin;
        // Both branches make the same call, so mode does not change behaviour here.
        switch (this.mode) {
            case 0: {
                // The read of C is unused; only the call to F has an effect.
                int i = FlutterTtsPlugin.C;
                plugin.F(call, result);
                return;
            }
            default: {
                int i2 = FlutterTtsPlugin.C;
                plugin.F(call, result);
            }
        }
    }
}
