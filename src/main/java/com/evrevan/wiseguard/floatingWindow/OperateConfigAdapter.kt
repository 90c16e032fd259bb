package com.evrevan.wiseguard.floatingWindow

import com.drake.brv.BindingAdapter
import com.evrevan.wiseguard.R
import java.lang.reflect.Modifier

class OperateConfigAdapter(val config: ItemSelectHandler) : BindingAdapter() {
    companion object {
        const val defaultType = 0
    }
    init {
        val typeResource = R.layout.item_operate_config
        // Registration goes in k for an interface model and in j for a class model, and either way
        // it always maps to item_operate_config.
        if (Modifier.isInterface(OperateConfigItemModel::class.java.modifiers)) {
            k[OperateConfigItemModel::class] = { typeResource }
        } else {
            j[OperateConfigItemModel::class] = { typeResource }
        }

        // The click handler on btnInstant is registered but its body does nothing.
        E(R.id.btnInstant) OperationClickHandler@{ index ->

        }
        g = { }
    }
}
