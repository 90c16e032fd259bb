/*
 * Handler that drops all of its pending callbacks and messages on ON_DESTROY, once it is added as
 * an observer to a lifecycle; it uses the looper of the thread that constructs it.
 */
package com.evrevan.common.ext.lifecycle

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KtxHandler : Handler(), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        removeCallbacksAndMessages(null)
    }

}
