package app.timeline

import com.evrevan.common.ui.timeline.SWUITimeRuler

class TimeRulerTask(val timeRuler: SWUITimeRuler, val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            // buildParams is a lateinit property that is never set, so this path always fails
            0 -> throw UninitializedPropertyAccessException("lateinit property buildParams has not been initialized")
            // Both non-zero kinds only hand the ruler to a static SWUITimeRuler helper.
            1 -> run { SWUITimeRuler.launchTouchOut(timeRuler) }
            else -> run { SWUITimeRuler.refreshLyChildView(timeRuler) }
        }
    }
}
