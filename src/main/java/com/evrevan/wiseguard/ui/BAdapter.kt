package com.evrevan.wiseguard.ui

import android.widget.CheckBox
import androidx.annotation.ColorInt
import com.drake.brv.BindingAdapter
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.DeviceFuncItemModel
import kotlin.math.ceil

internal class BAdapter(@ColorInt var color: Int, val config: GuardLiveEventHandler) :
    BindingAdapter() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    // Number of models shown in one row
    val columns = 6

    init {
        addType<CheckedWrapper<DeviceFuncItemModel>>(R.layout.item_blank)

        // Flips the state and rebinds this row so the box redraws. Then the item is reported to
        // config.
        onClick(R.id.item_1) {
            val wrapper = getModel<CheckedWrapper<DeviceFuncItemModel>>()
            wrapper.checked = !wrapper.checked
            notifyItemChanged(layoutPosition)

            config.onClickItemSub(wrapper.item)
        }

        // The box is set from the model on every bind, so a recycled view never keeps an old
        // checked state.
        onBind {
            val wrapper = getModel<CheckedWrapper<DeviceFuncItemModel>>()
            findView<CheckBox>(R.id.item_1).apply {
                isChecked = wrapper.checked
                setTextColor(color)
            }
        }
    }

    // One item per row of [columns] models
    override fun getItemCount() =
        headerCount + ceil(modelCount.toDouble() / columns).toInt() + footerCount
}
