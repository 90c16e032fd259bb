/*
 * ViewPager whose touch paging can be disabled and whose one-argument page change animates
 * according to a flag.
 */
package com.evrevan.wiseguard.custome

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MediaViewPager : ViewPager {
    /**
     * When false, both touch handlers return false, so pages change only from code.
     */
    var canScroll = true

    /**
     * 是否让切换viewPagerItem带上滑动的效果
     */
    var smoothScroll = true

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }

    override fun setCurrentItem(item: Int) {
        // With smoothScroll false, this jumps to the page without animation.
        setCurrentItem(item, smoothScroll)
    }
}
