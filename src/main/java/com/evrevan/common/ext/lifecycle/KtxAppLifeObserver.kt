/*
 * Publishes whether the lifecycle this observer is added to is started: ON_START sets
 * foregroundState to true and ON_STOP sets it to false, so observers see each transition.
 */
package com.evrevan.common.ext.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evrevan.common.callback.livedata.BooleanLiveData

object KtxAppLifeObserver : LifecycleObserver {

    val foregroundState = BooleanLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground() {
        foregroundState.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        foregroundState.value = false
    }

}
