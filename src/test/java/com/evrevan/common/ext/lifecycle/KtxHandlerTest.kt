/*
 * Checks that a KtxHandler observing a lifecycle drops its pending messages when the owner is
 * destroyed. A runnable posted with a 1000 ms delay while resumed never runs.
 */
package com.evrevan.common.ext.lifecycle

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KtxHandlerTest {

    @Test
    fun destroyClearsTheQueueWithoutCrashing() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val handler = KtxHandler()
        owner.lifecycle.addObserver(handler)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        var ran = false
        handler.postDelayed({ ran = true }, 1000)

        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
        // Idling 2 s moves the clock past the 1000 ms delay, so any message still queued would run
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertFalse(ran)
    }
}
