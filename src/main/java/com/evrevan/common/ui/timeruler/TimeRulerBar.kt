package com.evrevan.common.ui.timeruler

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TimeRulerBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface ColorScale
}
