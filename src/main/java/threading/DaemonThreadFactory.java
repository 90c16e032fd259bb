package threading;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

/**
 * Each thread gets the same name; daemon threads do not keep the JVM alive.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public DaemonThreadFactory(String str, boolean z) {
        this.name = str;
        this.daemon = z;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Touches _UtilJvmKt before creating the thread.
        TimeZone timeZone = _UtilJvmKt.a;
        // Every thread from this factory shares one name, so names cannot tell the threads apart.
        Thread thread = new Thread(runnable, this.name);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
