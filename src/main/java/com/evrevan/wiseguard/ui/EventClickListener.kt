/*
 * Forwards a tap on an events list row to the adapter's callbacks, with type choosing onItemClick
 * for 0 and onItemChildClick for any other value.
 */
package com.evrevan.wiseguard.ui

import com.drake.brv.BindingAdapter
import com.evrevan.wiseguard.bean.GuardRecordBean

class EventClickListener(
    val adapter: EventsAdapter, val type: Int
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(
        holder: BindingAdapter.BindingViewHolder, position: Int
    ) {
        when (type) {
            // Nothing happens if the row's model is not a GuardRecordBean or the callback is null.
            0 -> holder.getModelOrNull<GuardRecordBean>()?.let {
                adapter.onItemClick?.invoke(it)
            }

            else -> holder.getModelOrNull<GuardRecordBean>()?.let {
                adapter.onItemChildClick?.invoke(it)
            }
        }
    }

}
