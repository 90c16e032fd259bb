/*
 * Shows guard records as plain text rows that hold only the time of day of eventTime and the tag
 * name. Every position reports type 0, and each holder inflates item_guard_record_only_txt.
 * convert sets no listeners and no images.
 */
package com.evrevan.wiseguard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.GuardRecordBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 守护现场文本消息RecyclerView 的adapter
 */
class GuardTextRecordAdapter protected constructor(
    ) : BaseQuickAdapter<GuardRecordBean, BaseViewHolder>(
    0, null
) {

    override fun getDefItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_guard_record_only_txt,
                parent,
                false
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: GuardRecordBean) {
        // eventTime is read as epoch milliseconds and shown as a 24-hour time only, with the date
        // dropped. A new formatter is created for each bind.
        holder.getView<TextView>(R.id.tv_record_time).text =
            SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(
                Date(item.eventTime)
            )
        holder.getView<TextView>(R.id.tv_record_tag).text = item.tagName
    }

    
}
