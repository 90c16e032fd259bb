/*
 * Implements PtzGridAdapter callbacks as one two-argument function whose mode picks its role: mode
 * 1 configures a BindingAdapter, and every other mode passes the tapped row's model to
 * owner.onItemClick.
 */
package com.evrevan.wiseguard.ui

import com.drake.brv.BindingAdapter
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.DeviceFuncItemModel

class AdapterSetupAction(val owner: PtzGridAdapter, val mode: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                owner.onItemClick.invoke(holder.getModel())
            }
            1 ->
                (p1 as BindingAdapter).apply {
                    addType<CheckedWrapper<DeviceFuncItemModel>>(R.layout.item_device_func)
                    // Mode 2 falls to the else branch, so tapping this view reports its row's
                    // model.
                    onClick(R.id.item_rv_function_guard, block = AdapterSetupAction(owner, 2))
                    onBind(PtzItemBinder(owner, 1))
                }
            else -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                owner.onItemClick.invoke(holder.getModel())
            }
        }
    }
}
