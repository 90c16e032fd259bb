package com.evrevan.wiseguard.ui

import android.widget.CheckBox
import androidx.annotation.ColorInt
import com.drake.brv.BindingAdapter
import com.evrevan.wiseguard.R
import com.evrevan.wiseguard.bean.DeviceFuncItemModel
import kotlin.math.ceil

/**
 * Changing color, directly or through themeColor, rebinds nothing; each row takes the new color on
 * its next bind.
 */
class PtzGridAdapter(@ColorInt var color: Int, val config: GuardLiveEventHandler) :
    BindingAdapter() {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    // Number of models shown in one row
    val columns = 6

    init {
        addType<CheckedWrapper<DeviceFuncItemModel>>(R.layout.item_ptz_grid)

        // Flips the state and rebinds this row so the box redraws. Then the item is reported to
        // config.
        onClick(R.id.item_1) {
            val wrapper = getModel<CheckedWrapper<DeviceFuncItemModel>>()
            wrapper.checked = !wrapper.checked
            // The row is rebound by its current layoutPosition, so the right row redraws even
            // after earlier rows have moved.
            notifyItemChanged(layoutPosition)

            config.invoke(wrapper)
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

    /**
     * themeColor writes through to color, so checkedColor always reads the same value.
     */
    var themeColor: Int
        get() = color
        set(value) {
            color = value
        }

    /** The tint of the functions that are on. */
    val checkedColor: Int
        get() = color

    /** The functions, [pageSize] to a page. */
    val dataList: List<Any?>?
        get() = models

    /**
     * A page is one row, so pageSize follows columns. For example, 13 models fill 3 pages (6, 6,
     * 1), which is the row count getItemCount reports besides headers and footers.
     */
    val pageSize: Int
        get() = columns

    /**
     * This counts models, not rows.
     */
    fun dataCount(): Int = modelCount

    /**
     * A tap on a function of a page: the handler is told (with the function's state before the
     * tap), then the function's box flips.
     */
    val onItemClick: (Any?) -> Unit = { config.invoke(it) }

    init {
        // Each row is a page: a grid of its functions, bound by PtzItemBinder.
        onBind(PtzItemBinder(this, 0))
    }

    // One item per row of [columns] models
    override fun getItemCount() =
        headerCount + ceil(modelCount.toDouble() / columns).toInt() + footerCount
}
