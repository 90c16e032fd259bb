/*
 * Bottom event-filter adapter that lists EventTypeBean names. Chosen entries get white text on the
 * chosen background, and the rest get gray text on the unchosen background.
 */
package com.evrevan.wiseguard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrevan.eventsecurityc1.R
import com.evrevan.wiseguard.bean.EventTypeBean

/**
 * 底部事件筛选适配器
 */
class EventBottomAdapter protected constructor() :
    BaseQuickAdapter<Any?, BaseViewHolder>(0, null) {

    /**
     * Every row is inflated from adapter_event_check_item rather than from the layout id 0 handed
     * to the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.adapter_event_check_item, parent, false)
        return BaseViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // An item that is null or is not an EventTypeBean fails this cast with ClassCastException.
        val eventTypeBean = item as EventTypeBean
        val eventTypeTv = holder.getView<TextView>(R.id.event_type_tv)
        eventTypeTv.text = eventTypeBean.eventName.toString()
        // Both branches set a background, so a recycled row never keeps the previous item's chosen
        // state.
        if (eventTypeBean.chose) {
            eventTypeTv.setTextColor(context.getColor(R.color.white))
            eventTypeTv.setBackgroundResource(R.drawable.bg_bottom_calendar_chose)
        } else {
            eventTypeTv.setTextColor(context.getColor(R.color.color_pramaryGray_1d))
            eventTypeTv.setBackgroundResource(R.drawable.bg_bottom_calendar_nochoes)
        }
        bindViewClickListener(
            holder,
            0
        )
    }
}
