package com.evrevan.common.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class UNIPlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
