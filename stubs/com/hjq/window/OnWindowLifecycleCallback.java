// Stand-in for EasyWindow (com.hjq.window): only the members this app calls.
package com.hjq.window;

/** Window lifecycle events; every method has an empty default. */
public interface OnWindowLifecycleCallback {

    /** The window was cancelled for good and let go of its views and tasks. */
    default void onWindowRecycle(EasyWindow<?> easyWindow) {}
}
