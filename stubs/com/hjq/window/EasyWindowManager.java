// Stand-in for EasyWindow (com.hjq.window): only the members this app calls.
package com.hjq.window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Every window that is not recycled yet, so one can be found again by its tag. Guarded by this class.
 */
public final class EasyWindowManager {

    private static final List<WeakReference<EasyWindow<?>>> sWindowInstances = new ArrayList<>();

    private EasyWindowManager() {}

    /**
     * The registry itself: weak references to the windows, oldest first. Whoever walks or changes it holds the lock
     * of this class.
     */
    public static List<WeakReference<EasyWindow<?>>> getAllWindowInstance() {
        return sWindowInstances;
    }

    /** Recycles every window with this tag. */
    public static synchronized void recycleWindowByTag(String tag) {
        for (EasyWindow<?> window : snapshot()) {
            if (Objects.equals(tag, window.getWindowTag())) {
                window.recycle();
            }
        }
    }

    static synchronized void addWindow(EasyWindow<?> window) {
        sWindowInstances.add(new WeakReference<>(window));
    }

    /** Drops the window from the list; one taken out already (as a walk of the list may do) is left alone. */
    static synchronized void removeWindow(EasyWindow<?> window) {
        Iterator<WeakReference<EasyWindow<?>>> iterator = sWindowInstances.iterator();
        while (iterator.hasNext()) {
            EasyWindow<?> listed = iterator.next().get();
            if (listed == window) {
                iterator.remove();
                return;
            }
        }
    }

    private static List<EasyWindow<?>> snapshot() {
        List<EasyWindow<?>> windows = new ArrayList<>();
        for (WeakReference<EasyWindow<?>> reference : sWindowInstances) {
            EasyWindow<?> window = reference.get();
            if (window != null) {
                windows.add(window);
            }
        }
        return windows;
    }
}
