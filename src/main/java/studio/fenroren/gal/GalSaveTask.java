package studio.fenroren.gal;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Does gallery saving off the calling thread and reports back through the given result.
 */
public final class GalSaveTask implements Runnable {
    public final int mode;

    public final GalPlugin plugin;

    public final MethodCall call;

    public final MethodChannel.Result result;

    public GalSaveTask(GalPlugin plugin, MethodCall call, MethodChannel.Result result, int mode) {
        this.mode = mode;

        this.plugin = plugin;
        this.call = call;
        this.result = result;
    }

    // Mode 0 saves a file from a path, any other mode saves raw bytes; the result is answered on the main thread.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final GalPlugin plugin = this.plugin;
                final MethodChannel.Result result = this.result;
                final MethodCall call = this.call;
                Uri image = GalPlugin.e;
                plugin.getClass();
                try {
                    // Whether the file is saved as an image or not depends on the method name
                    // containing "Image".
                    plugin.i((String) call.argument("path"), (String) call.argument("album"), call.method.contains("Image"));
                    // The result is answered on the main looper, so success is only reported after
                    // i returns without throwing.
                    new Handler(Looper.getMainLooper()).post(new com.ryanheise.just_audio.a_2(result, 5));
                } catch (final Exception exception) {
                    // Any exception from reading arguments or saving is passed on through the same
                    // result, so it is still answered once.
                    GalPlugin.a(exception, result);
                }
                return;
            }
            default: {
                final GalPlugin plugin = this.plugin;
                final MethodChannel.Result result = this.result;
                final MethodCall call = this.call;
                Uri image = GalPlugin.e;
                plugin.getClass();
                try {
                    // A missing or non-byte-array "bytes" argument ends up in the catch below.
                    byte[] bytes = (byte[]) call.argument("bytes");
                    plugin.j((String) call.argument("album"), (String) call.argument("name"), bytes);
                    // The code passed here differs from the path branch, so the two saves can be
                    // told apart when answered.
                    new Handler(Looper.getMainLooper()).post(new com.ryanheise.just_audio.a_2(result, 4));
                }  catch (final Exception exception) {
                    GalPlugin.a(exception, result);
                }
            }
        }
    }
}
