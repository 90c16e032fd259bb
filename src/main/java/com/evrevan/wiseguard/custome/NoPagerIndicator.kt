package com.evrevan.wiseguard.custome

import android.content.Context
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * Both overrides are left empty, so this view ignores every call made to it.
 */
class NoPagerIndicator(context: Context) : View(context), IPagerIndicator {
    override fun b(dataList: ArrayList<*>?) {

    }

    override fun a(positionOffset: Float, positionOffsetPixels: Int) {

    }
}
