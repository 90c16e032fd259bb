package com.evrevan.wiseguard.ui

import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.databinding.ItemPtzGridBinding
import com.evrevan.wiseguard.databinding.ItemPtzImageButtonBinding
import kotlin.math.min

/**
 * Binds one row of a PtzGridAdapter list, where type 0 means a grid page holding a nested 3-column grid
 * and any other type means a single image button.
 */
class PtzItemBinder(
    val adapter: PtzGridAdapter, val type: Int
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (type) {
            0 -> holder.getBindingOrNull<ItemPtzGridBinding>()?.let {
                if (adapter.dataList == null) return
                // each grid page shows at most pageSize items, starting at its own model position
                val start = holder.modelPosition * adapter.pageSize
                // Clamped so the last page can be short, e.g. pageSize 6 with 14 items gives page
                // 2 the range 12 until 14, only two items.
                val end = min(adapter.pageSize + start, adapter.dataCount())
                val pageList = adapter.dataList!!.subList(start, end)
                val rvGrid = holder.getBinding<ItemPtzGridBinding>().rvGrid
                // The nested grid uses PtzGridSetup type 1, so its cells are bound by the
                // image-button branch of this class.
                rvGrid.grid(3).setup(PtzGridSetup(adapter, 1)).models = pageList
            }

            else -> {
                val binding = holder.getBinding<ItemPtzImageButtonBinding>()
                val wrapper = holder.getModel<CheckedWrapper<*>>()
                val item = wrapper.item
                val icon = item.icon
                val context = holder.context
                // A null or blank icon falls back to a bundled resource so the view never keeps a
                // stale image from recycling.
                if (!icon.isNullOrBlank()) {
                    Glide.with(context).load(item.icon).into(binding.iv)
                } else {
                    Glide.with(context).load(R.mipmap.ic_ptz_function).into(binding.iv)
                }
                binding.tvTitle.text = item.desc
                // The tint is set on both branches because a recycled holder keeps whatever filter
                // it had before.
                if (wrapper.checked) {
                    binding.iv.setColorFilter(adapter.checkedColor)
                } else {
                    binding.iv.setColorFilter(context.resources.getColor(R.color.ptz_function_unchecked))
                }
            }
        }
    }

}
