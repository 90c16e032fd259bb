/*
 * Activity lifecycle hook that hands each newly created activity to every right-side floating
 * window and keeps KtxActivityManger's activity list in step. Activities are pushed on creation
 * and removed on destruction; every other lifecycle event is ignored.
 */
package com.evrevan.wiseguard

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evrevan.common.ext.lifecycle.KtxActivityManger
import com.evrevan.wiseguard.floatingWindow.BaseRightSideFloatingWindow
import com.evrevan.wiseguard.floatingWindow.RightSideFloatingWindowManager

class WindowLifecycleControl: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		RightSideFloatingWindowManager.windows.forEach { window: BaseRightSideFloatingWindow ->
			window.onCreate(activity)
		}

		// This loop runs only after the first has called onCreate on every window, so no window
		// gets dismissWindows(2000) before all have the new activity.
		RightSideFloatingWindowManager.windows.forEach {
			it.dismissWindows(2000)
		}
		KtxActivityManger.pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
		KtxActivityManger.activities.remove(activity)
    }

	companion object
}
