/*
 * Holds activities without duplicates, with the most recently pushed one last.
 */
package com.evrevan.common.ext.lifecycle

import android.app.Activity
import java.util.LinkedList

object KtxActivityManger {

    val activities = LinkedList<Activity>()

    fun pushActivity(activity: Activity) {
        if (activities.contains(activity)) {
            // Pushing an activity that is already present moves it to the tail: [A, B, C] plus A
            // gives [B, C, A].
            if (activities.last != activity) {
                activities.remove(activity)
                activities.add(activity)
            }
        } else {
            activities.add(activity)
        }
    }
}
