package com.evrevan.wiseguard.floatingWindow

import com.hjq.window.EasyWindow
import com.hjq.window.OnWindowLifecycleCallback

/**
 * Keeps a typed owner so that window lifecycle events can reach that floating window.
 */
class BaseRightSideFloatingWindowLifecycleCallback<T : BaseRightSideFloatingWindow>(val owner :T)  : OnWindowLifecycleCallback {

    /** A window gone with its activity leaves the owner's list. */
    override fun onWindowRecycle(easyWindow: EasyWindow<*>) {
        owner.windows.remove(easyWindow)
    }
}
