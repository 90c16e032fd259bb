package com.evrevan.wiseguard.floatingWindow

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.evrevan.wiseguard.R
import java.lang.reflect.Modifier

class OperateConfigAdapter(val config: (OperateConfigItemModel) -> Unit) : BindingAdapter() {
    companion object {
        const val defaultType = 0
    }

    /** Lists items; a tap on a row's btnInstant hands its item to onSelect. */
    constructor(items: List<OperateConfigItemModel>, onSelect: (OperateConfigItemModel) -> Unit) : this(onSelect) {
        models = items
    }

    init {
        val typeResource = R.layout.item_operate_config
        // Registration goes in interfacePool for an interface model and in typePool for a class model, and either way
        // it always maps to item_operate_config.
        if (Modifier.isInterface(OperateConfigItemModel::class.java.modifiers)) {
            interfacePool[OperateConfigItemModel::class.java] = { typeResource }
        } else {
            typePool[OperateConfigItemModel::class.java] = { typeResource }
        }

        // A tap on btnInstant runs the row's operation through config.
        onClick(R.id.btnInstant) OperationClickHandler@{ index ->
            config(getModel())

        }
        onBind {
            val model = getModel<OperateConfigItemModel>()
            findView<TextView>(R.id.tv_device_name).text = model.config.aliasName
            val loading = model.state == OperateConfigItemModel.OperationState.LOADING
            findView<View>(R.id.pb_loading).visibility = if (loading) View.VISIBLE else View.GONE
            val result = findView<ImageView>(R.id.iv_result)
            when (model.state) {
                OperateConfigItemModel.OperationState.SUCCESS -> result.setImageResource(R.drawable.ic_operate_success)
                OperateConfigItemModel.OperationState.FAILED -> result.setImageResource(R.drawable.ic_operate_failed)
                else -> result.setImageDrawable(null)
            }
        }
    }
}
