/*
 * Checks that connectivity broadcasts reach NetworkStateManager's netStateLiveData only when the
 * state changes. Each step sets the shadowed ConnectivityManager's active network up or down,
 * broadcasts CONNECTIVITY_ACTION and idles the main looper. Every isConnected value the LiveData
 * emits is collected.
 */
package com.evrevan.common.network.manager

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiveTest {

    @Test
    fun connectivityBroadcastsPublishEachChangeOnce() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val published = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner, so every value set during the test is recorded.
        NetworkStateManager.getInstance().netStateLiveData.observeForever { published += it.isConnected }

        fun broadcast(up: Boolean) {
            // The arguments are detailed state, network type, subtype 0, availability and state,
            // and all of them follow up.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                if (up) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, up,
                if (up) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
            // delivered to the receiver that WiseGuardApplication registers
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            ShadowLooper.idleMainLooper()
        }

        broadcast(true)   // the first broadcast only reports the current state: skipped
        broadcast(false)
        broadcast(false)  // no change: nothing published
        broadcast(true)
        // Traced: true is skipped as the first report, false is published, the repeated false is
        // skipped, and true is published, giving [false, true].
        assertEquals(listOf(false, true), published)
        assertEquals(true, NetworkStateManager.getInstance().netStateLiveData.value?.isConnected)
    }
}
