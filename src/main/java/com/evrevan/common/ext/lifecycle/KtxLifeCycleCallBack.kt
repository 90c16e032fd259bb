/*
 * Application-wide activity callbacks that keep KtxActivityManger's list in step with live
 * activities: each creation pushes the activity and each destruction removes it, while the other
 * callbacks only log.
 */
package com.evrevan.common.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evrevan.common.ext.util.log

class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxActivityManger.pushActivity(activity)
        "onActivityCreated : ${activity.localClassName}".log()
    }

    override fun onActivityResumed(activity: Activity) {
        "onActivityResumed : ${activity.localClassName}".log()
    }

    override fun onActivityDestroyed(activity: Activity) {
        "onActivityDestroyed : ${activity.localClassName}".log()
        // Removing here keeps destroyed activities out of the list; removing an activity that is
        // not in the list leaves it unchanged.
        KtxActivityManger.activities.remove(activity)

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        "onActivityStarted : ${activity.localClassName}".log()
    }

    override fun onActivityPaused(activity: Activity) {
        "onActivityPaused : ${activity.localClassName}".log()
    }

    override fun onActivityStopped(activity: Activity) {
        "onActivityStopped : ${activity.localClassName}".log()
    }

}
