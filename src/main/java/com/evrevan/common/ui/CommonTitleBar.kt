package com.evrevan.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evrevan.common.databinding.ViewCustomTitleBarBinding

/**
 * The title bar at the top of a screen (view_custom_title_bar): a back icon at the left, whose
 * click the screen sets.
 */
class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this frame at construction, so ivLeft exists from then on.
     */
    val binding: ViewCustomTitleBarBinding =
        ViewCustomTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Passing null removes the back icon's handler.
     */
    fun setIvLeftOnClickListener(listener: View.OnClickListener?) {
        binding.ivLeft.setOnClickListener(listener)
    }
}
