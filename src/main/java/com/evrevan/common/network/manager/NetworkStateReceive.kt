/*
 * Turns connectivity broadcasts into NetState values on the shared NetworkStateManager LiveData.
 * Each matching broadcast is checked with NetworkUtil. A value is written only when the current
 * value is null or its isConnected differs, so repeated broadcasts with the same state post
 * nothing.
 */
package com.evrevan.common.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.evrevan.common.network.NetworkUtil

class NetworkStateReceive: BroadcastReceiver() {
    /**
     * Each receiver instance ignores its first connectivity broadcast.
     */
    private  var skipFirst:Boolean = true

    override fun onReceive(context: Context, intent: Intent) {
        when {
            // Broadcasts with any other action fall through without changing skipFirst.
            intent.action == ConnectivityManager.CONNECTIVITY_ACTION -> {

                if(!skipFirst){
                    when {
                        !NetworkUtil.isNetworkAvailable(context) -> {
                            // If the current value is NetState(true) and the network is down,
                            // NetState(false) is set. If it is already NetState(false), nothing is
                            // set. If it is null, NetState(false) is set.
                            NetworkStateManager.getInstance().netStateLiveData.value?.let {
                                if(it.isConnected){
                                    NetworkStateManager.getInstance().netStateLiveData.value = NetState(false)
                                }
                            } ?: NetworkStateManager.getInstance().netStateLiveData.setValue(NetState(false))
                        }
                        else -> {
                            NetworkStateManager.getInstance().netStateLiveData.value?.let {
                                // This mirrors the offline branch: a value is written only when
                                // the state changes from disconnected or from null.
                                if(!it.isConnected){
                                    NetworkStateManager.getInstance().netStateLiveData.value = NetState(true)
                                }
                            } ?: NetworkStateManager.getInstance().netStateLiveData.setValue(NetState(true))
                        }
                    }
                }
                // This is cleared after the check, so only the first matching broadcast is skipped
                // and every later one is processed.
                skipFirst = false


            }
        }
    }
}
