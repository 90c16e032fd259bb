package com.evrevan.common.network.manager

import com.evrevan.common.mvvm.callback.EventLiveData

/**
 * 1.监听通知总类
 */
class NetworkStateManager {
    companion object {
        /**
         * SYNCHRONIZED lazy makes concurrent first calls share a single instance.
         */
        @get:JvmName("lazyInstance") // its JVM getter would clash with getInstance() below
        private val instance: NetworkStateManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkStateManager()
        }
        fun getInstance():NetworkStateManager{
            return instance
        }

    }


    /**
     * One shared connectivity stream for all observers.
     */
    val netStateLiveData = EventLiveData<NetState>()

}
