/*
 * Implements the MagicIndicator pager indicator interface with a plain View whose callbacks are
 * empty, so position data and scroll progress are received and discarded.
 */
package com.evrevan.wiseguard.custome

import android.content.Context
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class NoPagerIndicator(context: Context) : View(context), IPagerIndicator {
    override fun onPositionDataProvide(dataList: List<PositionData>?) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
}
