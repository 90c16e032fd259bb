/*
 * Video player manager that plays through IjkPlayerManager and keeps one instance per key, so
 * callers sharing a key share a manager.
 */
package com.evrevan.evrevan_player

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager

class CustomVideoPlayerManager : GSYVideoBaseManager() {

    init {
        // Runs init() once for each new instance.
        init()
    }

    override fun getPlayManager(): IPlayerManager {
        return IjkPlayerManager()
    }

    companion object {
        val VIEW_TAG_ID: Int = R.id.textureViewId
        val VIEW_TAG_ID_2: Int = R.id.textureViewId2
        /**
         * A null key is stored like any other key.
         */
        val managerCache = mutableMapOf<String?, CustomVideoPlayerManager>()

        @Synchronized
        fun getOrCreate(key: String?): CustomVideoPlayerManager {
            var manager = managerCache[key]
            if (manager==null){
                manager = CustomVideoPlayerManager()
                managerCache[key] = manager
            }
            return manager
        }
    }
}
