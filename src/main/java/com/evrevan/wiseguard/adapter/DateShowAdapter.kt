/*
 * Day-cell adapter that shows each DateBean's day number and marks chosen days with a highlight
 * colour and background.
 */
package com.evrevan.wiseguard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrevan.eventsecurityc1.R
import com.evrevan.wiseguard.bean.DateBean

class DateShowAdapter protected constructor() :
    BaseQuickAdapter<Any?, BaseViewHolder>(0, null) {


    /**
     * Overrides holder creation so that every row uses adapter_date_item instead of the layout id
     * 0 passed to the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_date_item, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Any item that is not a DateBean, null included, throws ClassCastException here.
        val dateBean = item as DateBean
        val dateTv = holder.getView<TextView>(R.id.date_tv)
        dateTv.setText(dateBean.day.toString())
        if (dateBean.chosed) {
            dateTv.setTextColor(context.getColor(R.color.color_pramaryGray_16))
            dateTv.setBackgroundResource(R.drawable.shape_date_bg)
        } else {
            dateTv.setTextColor(context.getColor(R.color.color_pramaryGray_1d))
            // The background is cleared for unchosen days so that a recycled cell does not keep an
            // earlier highlight.
            dateTv.setBackground(null)
        }
        bindViewClickListener(
            holder,
            0
        )
    }
}
