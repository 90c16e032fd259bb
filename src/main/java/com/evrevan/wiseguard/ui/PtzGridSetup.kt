package com.evrevan.wiseguard.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.DeviceFuncItemModel

/**
 * Sets up the grid of one page of a PtzGridAdapter: type 1 shows each function as an image button
 * (PtzItemBinder type 1); a tap reports the function to the PtzGridAdapter, then flips it.
 */
class PtzGridSetup(
    val adapter: PtzGridAdapter, val type: Int
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(grid: BindingAdapter, recyclerView: RecyclerView) {
        grid.addType<CheckedWrapper<DeviceFuncItemModel>>(R.layout.item_ptz_image_button)
        grid.onBind(PtzItemBinder(adapter, type))
        grid.onClick(R.id.item) {
            val wrapper = getModel<CheckedWrapper<DeviceFuncItemModel>>()
            // The handler runs before the flip, so it sees the state the function had before the
            // tap.
            adapter.onItemClick.invoke(wrapper)
            wrapper.checked = !wrapper.checked
            // Only this page's grid rebinds; the outer row is left as it is.
            grid.notifyItemChanged(layoutPosition)
        }
    }
}
